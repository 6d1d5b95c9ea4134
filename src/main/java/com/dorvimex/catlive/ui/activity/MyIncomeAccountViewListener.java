/*
 * Reacts to the account view's payment failures. onFailed and onError behave identically: both
 * show the network-check toast and then finish the activity, so the user leaves this screen on
 * either path.
 */
package com.dorvimex.catlive.ui.activity;

import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.ui.view.IndividualAccountView;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * 款项监听器
 */
class MyIncomeAccountViewListener implements IndividualAccountView.PayListener {

    MyIncomeAccountViewListener(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onFailed() {
        CommonUtils.showToast(activity, activity.getString(R.string.check_cur_net_tips),
                Toast.LENGTH_SHORT);
        activity.finish();
    }

    @Override
    public void onError() {
        CommonUtils.showToast(activity, activity.getString(R.string.check_cur_net_tips),
                Toast.LENGTH_SHORT);
        activity.finish();
    }
}
