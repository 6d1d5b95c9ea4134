/*
 * Handler callback for the concern list view that consumes no messages; returning false lets the
 * Handler's own handleMessage run for each one.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class ConcernListHandlerCallback implements Handler.Callback {

    final ConcernListView concernListView;

    ConcernListHandlerCallback(ConcernListView concernListView) {
        this.concernListView = concernListView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        return false;
    }
}
