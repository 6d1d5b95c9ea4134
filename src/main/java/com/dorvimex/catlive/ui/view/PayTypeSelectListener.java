package com.dorvimex.catlive.ui.view;

import android.app.Activity;

import com.dorvimex.catlive.pay.AlipayHelper;
import com.dorvimex.catlive.pay.PayUtils;
import com.dorvimex.catlive.ui.adapter.RechargeAdapter;

/**
 * A tapped recharge item is paid with the chosen pay type (1 WeChat, 2 Alipay). The result comes
 * back to the view's handler; selectedPayType, the screen's recharge entry, goes with the order.
 */
class PayTypeSelectListener implements RechargeAdapter.OnRechargeClickListener {
    final IndividualAccountView owner;

    PayTypeSelectListener(IndividualAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onRechargeSelected(int coin, int fee) {
        Activity activity = (Activity) owner.context;
        if (owner.payType == 1) {
            PayUtils.pay(activity, owner.handler, fee, owner.selectedPayType);
        } else if (owner.payType == 2) {
            AlipayHelper.pay(activity, owner.handler, fee, owner.selectedPayType);
        }
    }
}
