/*
 * When the avatar view reports an update, UpdateUserInfoActivity leaves through goBack; this
 * listener passes no data.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.view.UpdateUserAvatarView;

class UpdateUserAvatarListener implements UpdateUserAvatarView.OnAvatarUpdateListener {
    final UpdateUserInfoActivity activity;

    UpdateUserAvatarListener(final UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatarUpdated() {
        activity.goBack();
    }
}
