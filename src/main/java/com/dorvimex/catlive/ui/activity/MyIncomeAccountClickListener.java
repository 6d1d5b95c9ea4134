/*
 * Click listener that closes the activity's dialog through DialogUtil.dismissDialog. It reads the
 * dialog field at click time, so it dismisses whichever dialog is assigned then.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * 款项监听点击器
 */
class MyIncomeAccountClickListener implements View.OnClickListener {

    MyIncomeAccountClickListener(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog(activity, activity.dialog);
    }
}
