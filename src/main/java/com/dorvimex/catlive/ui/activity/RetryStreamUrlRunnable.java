/*
 * Posted by StreamUrlCallback 60 s after a stream URL error; it only sends message 268 to the
 * activity's handler.
 */
package com.dorvimex.catlive.ui.activity;

class RetryStreamUrlRunnable implements Runnable {
    final StreamUrlCallback streamCallback;

    RetryStreamUrlRunnable(StreamUrlCallback callback) {
        this.streamCallback = callback;
    }

    @Override
    public void run() {
        this.streamCallback.activity.handler.sendEmptyMessage(268);
    }
}
