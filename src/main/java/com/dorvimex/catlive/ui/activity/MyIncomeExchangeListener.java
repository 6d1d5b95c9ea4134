/*
 * Reacts to failures reported by the silver exchange view. onFailed and onError share one
 * behavior: they show the network-check toast, then finish the activity.
 */
package com.dorvimex.catlive.ui.activity;

import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.ui.view.ExchangeSilverView;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * 兑换监听
 */
class MyIncomeExchangeListener implements ExchangeSilverView.ExchangeListener {

    MyIncomeExchangeListener(MyInComeActivity activity) {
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
