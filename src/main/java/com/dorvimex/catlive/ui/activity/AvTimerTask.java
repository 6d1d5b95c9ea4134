/*
 * A timer tick that moves the status refresh onto the UI thread, because a TimerTask runs on the
 * Timer's own thread.
 */
package com.dorvimex.catlive.ui.activity;

import java.util.TimerTask;

class AvTimerTask extends TimerTask {
    final AvActivity activity;

    AvTimerTask(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new AvTimerRunnable(this));
    }
}
