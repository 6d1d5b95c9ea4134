/*
 * Turns keyboard visibility changes into message 100 on the activity's handler. The message is
 * sent after a 20 ms delay and carries in arg1 the pixel offset that the handler applies.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Message;

/**
 * 发送布局变化消息
 */
class FeedBackKeyboardListener implements com.dorvimex.catlive.utils.KeyboardObserver.Listener {

    FeedBackKeyboardListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    final FeedBackActivity activity;

    @Override
    public void onChanged( int offset, boolean shown ) {
        Message msg = new Message();
        msg.what = 100;
        if(shown) {
            msg.arg1 = offset;
        } else {
            // When the keyboard is hidden, arg1 falls back to 24 dp converted to pixels instead of
            // the reported offset.
            msg.arg1 = com.dorvimex.catlive.utils.ScreenUtils.dpToPx(48.0f / 2);
        }

        activity.handler.sendMessageDelayed(msg, 20);
    }
}
