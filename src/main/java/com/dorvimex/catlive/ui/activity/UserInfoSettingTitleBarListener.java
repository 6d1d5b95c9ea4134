/*
 * Back click on UserInfoSettingActivity's title bar, passed to the activity's goBack instead of
 * finishing it here.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.base.TitleBar;

class UserInfoSettingTitleBarListener implements TitleBar.BackClickListener {
    final UserInfoSettingActivity activity;

    UserInfoSettingTitleBarListener(final UserInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.goBack();
    }
}
