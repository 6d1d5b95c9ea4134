/*
 * Sends message 267 to the activity's handler every 5000 ms by posting itself again; the loop
 * stops once the handler is null.
 */
package com.dorvimex.catlive.ui.activity;

class AvHeartbeatRunnable implements Runnable {
    final AvActivity activity;

    AvHeartbeatRunnable(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.handler != null) {
            this.activity.handler.sendEmptyMessage(267);
            this.activity.handler.postDelayed(this, 5000L);
        }
    }
}
