/*
 * Runs on the UI thread for AvTimerTask and copies the room manager's status text into
 * describeText.
 */
package com.dorvimex.catlive.ui.activity;

import android.text.TextUtils;

class AvTimerRunnable implements Runnable {
    final AvTimerTask timerTask;

    AvTimerRunnable(AvTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        // While connected, a null describeText or an empty status text leaves the label unchanged.
        // When not connected, the label is cleared.
        if (this.timerTask.activity.isConnected) {
            if (this.timerTask.activity.describeText != null) {
                String statusText = this.timerTask.activity.avRoomManager.getStatusText();
                if (!TextUtils.isEmpty(statusText)) {
                    this.timerTask.activity.describeText.setText(statusText);
                    return;
                }
                return;
            }
            return;
        }
        this.timerTask.activity.describeText.setText("");
    }
}
