/*
 * Title bar action listener that opens MyInCome again with arguments 7 and 1 each time the
 * right-hand action is pressed.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.base.TitleBar;
import com.dorvimex.catlive.utils.ActivityLauncher;

/**
 * 标题栏右侧按钮监听
 */
class MyIncomeTitleActionListener implements TitleBar.OnActionListener {

    MyIncomeTitleActionListener(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onAction() {
        ActivityLauncher.startMyInCome(activity,
                7, 1);
    }
}
