/*
 * Handler callback for the followed-live view that handles no messages; returning false lets the
 * Handler's own handleMessage run.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class ConcernLiveHandlerCallback implements Handler.Callback {

    final ConcernLiveView concernLiveView;

    ConcernLiveHandlerCallback(ConcernLiveView concernLiveView) {
        this.concernLiveView = concernLiveView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
