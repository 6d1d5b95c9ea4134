/*
 * When the sex view reports an update, UpdateUserInfoActivity returns through goBack; no value
 * passes through this listener.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.view.UpdateUserSexView;

class UpdateUserSexListener implements UpdateUserSexView.OnSexUpdateListener {
    final UpdateUserInfoActivity activity;

    UpdateUserSexListener(final UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSexUpdated() {
        activity.goBack();
    }
}
