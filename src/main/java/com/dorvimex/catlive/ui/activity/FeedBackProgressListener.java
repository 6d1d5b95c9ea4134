package com.dorvimex.catlive.ui.activity;

import android.os.Message;

/**
 * 发送布局变化消息
 */
class FeedBackProgressListener implements com.dorvimex.catlive.utils.KeyboardObserver.ProgressListener {

    FeedBackProgressListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    final FeedBackActivity activity;

    /**
     * While the keyboard moves, arg1 is its offset. Otherwise it is 48 / 2 = 24 dp converted to
     * pixels.
     */
    @Override
    public void onChanged( int progress, boolean isPlaying ) {
        Message msg = new Message();
        msg.what = 100;
        if(isPlaying) {
            msg.arg1 = progress;
        } else {
            msg.arg1 = com.dorvimex.catlive.utils.ScreenUtils.dpToPx(48.0f / 2);
        }

        // Posted 20 ms later as what 100, so activity.handler must already be set.
        activity.handler.sendMessageDelayed(msg, 20);
    }
}
