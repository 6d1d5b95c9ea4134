/*
 * Back click on UpdateUserInfoActivity's title bar, sent to goBack, the same call the avatar, info
 * and sex listeners make.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.base.TitleBar;

class UpdateUserInfoTitleBarListener implements TitleBar.BackClickListener {
    final UpdateUserInfoActivity activity;

    UpdateUserInfoTitleBarListener(final UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.goBack();
    }
}
