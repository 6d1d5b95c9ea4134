/*
 * Runnable that, when run, sends empty message 3 to the ReleaseLiveActivity's handler, holding the
 * activity until it runs.
 */
package com.dorvimex.catlive.ui.activity;

/**
 * 发送隐藏分享提示的消息
 */
class ReleaseLiveHideShareTipsTask implements Runnable {

    ReleaseLiveHideShareTipsTask(ReleaseLiveActivity activity) {
        this.activity = activity;
    }

    final ReleaseLiveActivity activity;

    @Override
    public void run() {
        // Skips quietly once handler is null.
        if(activity.handler != null){
            activity.handler.sendEmptyMessage(3);
        }
    }
}
