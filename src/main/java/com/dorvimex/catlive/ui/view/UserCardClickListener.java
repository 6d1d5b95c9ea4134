/*
 * Reacts to a tapped chat user by dismissing the owner's current user-card dialog and showing a
 * ReportUserDialog for that profile and room in its place.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Activity;

import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.adapter.ChatMessageAdapter;

class UserCardClickListener implements ChatMessageAdapter.OnUserClickListener {
    final VideoLiveInteractiveView owner;
    
    UserCardClickListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }
    
    @Override
    public void onUserClicked(UserProfile userProfile) {
        if (owner.userCardDialog != null) {
            owner.userCardDialog.dismiss();
            owner.userCardDialog = null;
        }
        // The owner's context is cast to Activity. Once that activity is finishing, no new dialog
        // is shown and the owner's field stays null.
        if (!((Activity) owner.context).isFinishing()) {
            owner.userCardDialog = new ReportUserDialog(owner.context, userProfile, owner.roomId);
            owner.userCardDialog.show();
        }
    }
}
