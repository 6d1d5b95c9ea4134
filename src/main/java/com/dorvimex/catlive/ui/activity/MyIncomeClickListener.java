/*
 * Click listener that only dismisses the activity's confirmDialog, unlike
 * MyIncomeWithdrawClickListener, which also requests income data.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * 我的收入点击监听器
 */
class MyIncomeClickListener implements View.OnClickListener {

    MyIncomeClickListener(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(activity, activity.confirmDialog);
    }
}
