/*
 * Sends message 269 to the activity's handler every 100 ms by posting itself again, until the
 * handler is null.
 */
package com.dorvimex.catlive.ui.activity;

class AvStatusRunnable implements Runnable {
    final AvActivity activity;

    AvStatusRunnable(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.handler != null) {
            this.activity.handler.sendEmptyMessage(269);
            this.activity.handler.postDelayed(this, 100L);
        }
    }
}
