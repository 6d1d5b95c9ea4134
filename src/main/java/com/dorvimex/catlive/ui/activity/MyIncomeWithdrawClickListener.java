/*
 * Confirm-button listener that first dismisses confirmDialog and then calls requestIncomeData, so
 * the dialog is closed before the request starts.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * 提现点击监听器
 */
class MyIncomeWithdrawClickListener implements View.OnClickListener {

    MyIncomeWithdrawClickListener(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(activity, activity.confirmDialog);
        activity.requestIncomeData();
    }
}
