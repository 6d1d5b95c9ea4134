/*
 * Back click on SettingActivity's title bar, passed to the activity's goBack.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.base.TitleBar;

class SettingTitleBarListener implements TitleBar.BackClickListener {
    final SettingActivity activity;

    SettingTitleBarListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.goBack();
    }
}
