/*
 * Result of stopping the stream push. Success clears isPushStarted; an error only logs the code
 * and message and leaves the flag as it was.
 */
package com.dorvimex.catlive.ui.activity;

import com.tencent.TIMCallBack;
import com.dorvimex.catlive.utils.Logger;

class StopStreamUrlCallback implements TIMCallBack {
    final AvActivity activity;

    StopStreamUrlCallback(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        this.activity.isPushStarted = false;
    }

    @Override
    public void onError(int i, String str) {
        Logger.logError(AvActivity.TAG, "url stop error " + i + " : " + str);
    }
}
