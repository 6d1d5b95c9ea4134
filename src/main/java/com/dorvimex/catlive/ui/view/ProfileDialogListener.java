/*
 * Opens a ReportUserDialog for a clicked audience member. Any dialog already open is dismissed and
 * cleared first, so at most one is kept. A new dialog is shown only while the activity is not
 * finishing.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Activity;

import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.adapter.AudienceListAdapter;

class ProfileDialogListener implements AudienceListAdapter.OnAudienceClickListener {
    final VideoLiveTopView topView;

    ProfileDialogListener(VideoLiveTopView topView) {
        this.topView = topView;
    }

    @Override
    public void onAudienceClicked(UserProfile profile) {
        if (this.topView.ownerDialog != null) {
            this.topView.ownerDialog.dismiss();
            this.topView.ownerDialog = null;
        }

        // The top view's context must be an Activity, or this cast throws.
        if (!((Activity)this.topView.context).isFinishing()) {
            this.topView.ownerDialog = new ReportUserDialog(this.topView.context, profile, this.topView.roleType);
            this.topView.ownerDialog.show();
        }

    }
}
