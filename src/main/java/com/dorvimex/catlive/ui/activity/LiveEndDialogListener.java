/*
 * Routes the live-end view's two callbacks to the activity: onFinish closes the activity, and
 * onAttention calls followAnchor.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.view.LiveEndView;

/**
 * 直播结束监听器
 */
class LiveEndDialogListener implements LiveEndView.LiveEndListener {

    LiveEndDialogListener(LiveEndActivity activity) {
        this.activity = activity;
    }

    final LiveEndActivity activity;

    @Override
    public void onFinish() {
        activity.finish();
    }

    @Override
    public void onAttention() {
        activity.followAnchor();
    }
}
