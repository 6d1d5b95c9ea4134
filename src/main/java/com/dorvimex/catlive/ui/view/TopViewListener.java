/*
 * Stores the anchor profile from the top view on the owning VideoLiveInteractiveView. A non-null
 * profile also sends message 1 to refresh the income text, while a null one refreshes nothing.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.model.UserProfile;

class TopViewListener implements VideoLiveTopView.Listener {
    final VideoLiveInteractiveView owner;

    TopViewListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnchorInfoChanged(UserProfile profile) {
        this.owner.roomUser = profile;
        if (this.owner.roomUser != null) {
            this.owner.handler.sendEmptyMessage(1);
        }

    }
}
