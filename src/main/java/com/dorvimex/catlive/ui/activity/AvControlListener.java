/*
 * Routes events from the live interactive view to the activity. Flash and camera toggles share one
 * rate check, isSwitchTooFrequent(1000), and show the often_switch_camera toast when it trips.
 * Ending the live sets isCloseRequested, exits the room and packs the counts and user into a
 * LiveInfo for the end screen. Warnings are kept in activity fields, and a failed send runs
 * applyJoinGroup2.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.view.VideoLiveInteractiveView;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;

class AvControlListener implements VideoLiveInteractiveView.Listener {
    final AvActivity activity;

    AvControlListener(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLightClicked() {
        // The flash uses the same check and the same often_switch_camera text as the camera
        // switch, so each call to isSwitchTooFrequent(1000) covers both buttons.
        if (!this.activity.isSwitchTooFrequent(1000)) {
            this.activity.toggleFlash();
        } else {
            CommonUtils.showToast(this.activity.context, this.activity.getString(R.string.often_switch_camera), 0);
        }
    }

    @Override
    public void onCloseClicked() {
        this.activity.onCloseRequest();
    }

    @Override
    public void onCameraSwitchClicked() {
        if (!this.activity.isSwitchTooFrequent(1000)) {
            this.activity.toggleCamera();
        } else {
            CommonUtils.showToast(this.activity.context, this.activity.getString(R.string.often_switch_camera), 0);
        }
    }

    @Override
    public void onLiveEnded(int likeCount, int userCount, int giftFee, UserProfile user) {
        this.activity.isCloseRequested = true;
        this.activity.exitRoom();
        // The LiveInfo is built only from this callback's arguments: the user bean first, then the
        // user, like and gift totals.
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.setFromUserBean(user);
        liveInfo.setUserCount(userCount);
        liveInfo.setLikeCount(likeCount);
        liveInfo.setTotalGiftFee(giftFee);
        ActivityLauncher.startLiveEnd(this.activity, liveInfo);
    }

    @Override
    public void onSendFailed() {
        // A failed send runs the group join again through applyJoinGroup2.
        this.activity.applyJoinGroup2();
    }

    @Override
    public void onWarningReceived(String tip) {
        // The warning is stored here, not shown. onPanelHidden clears the flag but leaves
        // warningText as it is.
        this.activity.hasWarning = true;
        this.activity.warningText = tip;
    }

    @Override
    public void onPanelHidden() {
        this.activity.hasWarning = false;
    }
}
