package com.dorvimex.catlive.ui.activity;

import android.os.Message;

import com.dorvimex.catlive.utils.ScreenUtils;

/**
 * 进度监听器
 */
class ReleaseLiveProgressListener implements com.dorvimex.catlive.utils.KeyboardObserver.ProgressListener {

    ReleaseLiveProgressListener(ReleaseLiveActivity activity) {
        this.activity = activity;
    }

    final ReleaseLiveActivity activity;

    /**
     * arg1 is the keyboard offset while moving, else 48 / 2 = 24 dp in pixels. It becomes
     * bottomLayout's bottom margin via message 100 after 20 ms.
     */
    @Override
    public void onChanged( int progress, boolean isPlaying ) {
        Message msg = new Message();
        msg.what = 100;
        if(isPlaying) {
            msg.arg1 = progress;
        } else {
            msg.arg1 = ScreenUtils.dpToPx(48.0f / 2);
        }

        if(activity.handler != null) {
            activity.handler.sendMessageDelayed(msg, 20);
        }
    }
}
