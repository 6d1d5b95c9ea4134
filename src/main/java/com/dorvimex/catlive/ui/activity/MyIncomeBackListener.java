/*
 * Forwards the title bar's back click to onBackPressed, so the back arrow behaves like the system
 * back key.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.base.TitleBar;

/**
 * 返回监听
 */
class MyIncomeBackListener implements TitleBar.BackClickListener {

    MyIncomeBackListener(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onBackClick() {
        activity.onBackPressed();
    }
}
