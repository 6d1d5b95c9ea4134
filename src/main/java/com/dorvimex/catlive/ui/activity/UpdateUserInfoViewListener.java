/*
 * Once the info view reports an edit, UpdateUserInfoActivity leaves through goBack, as it does
 * after avatar or sex updates.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.view.UpdateUserInfoView;

class UpdateUserInfoViewListener implements UpdateUserInfoView.OnInfoEditListener {
    final UpdateUserInfoActivity activity;

    UpdateUserInfoViewListener(final UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoEdited() {
        activity.goBack();
    }
}
