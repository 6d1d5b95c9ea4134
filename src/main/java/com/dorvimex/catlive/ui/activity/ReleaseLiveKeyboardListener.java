/*
 * Same keyboard-to-message bridge as the feedback screen, except that it posts message 100 only
 * when the activity's handler exists.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Message;

import com.dorvimex.catlive.utils.ScreenUtils;

/**
 * Keyboard listener
 */
class ReleaseLiveKeyboardListener implements com.dorvimex.catlive.utils.KeyboardObserver.Listener {

    ReleaseLiveKeyboardListener(ReleaseLiveActivity activity) {
        this.activity = activity;
    }

    final ReleaseLiveActivity activity;

    @Override
    public void onChanged( int offset, boolean shown ) {
        Message msg = new Message();
        msg.what = 100;
        if(shown) {
            msg.arg1 = offset;
        } else {
            // When the keyboard is hidden, the margin reverts to 24 dp in pixels; the 20 ms delay
            // applies in both cases.
            msg.arg1 = ScreenUtils.dpToPx(48.0f / 2);
        }

        if(activity.handler != null) {
            activity.handler.sendMessageDelayed(msg, 20);
        }
    }
}
