package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.pay.AlipayHelper;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Pay results for the recharge screen, as RechargeCallback reads them: WeChat sends what 10003
 * with arg1 0 (paid), -1 (failed) or -2 (cancelled); Alipay sends what 1999 with an AlipayResult
 * (9000 paid, 6001 cancelled). A paid recharge reloads the balance.
 */
class PayResultHandler implements Handler.Callback {
    final IndividualAccountView owner;

    PayResultHandler(IndividualAccountView owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int status;
        if (msg.what == 10003) {
            status = msg.arg1 == 0 ? 0 : msg.arg1 == -2 ? -2 : -1;
        } else if (msg.what == 1999) {
            int code = ((AlipayHelper.AlipayResult) msg.obj).getResultStatus();
            status = code == 9000 ? 0 : code == 6001 ? -2 : -1;
        } else {
            return false;
        }
        if (status == 0) {
            CommonUtils.showToast(owner.context, owner.context.getString(R.string.recharge_success), Toast.LENGTH_SHORT);
            owner.refreshAccount();
        } else if (status == -2) {
            CommonUtils.showToast(owner.context, owner.context.getString(R.string.recharge_cancel), Toast.LENGTH_SHORT);
        } else {
            CommonUtils.showToast(owner.context, owner.context.getString(R.string.recharge_error), Toast.LENGTH_SHORT);
        }
        return false;
    }
}
