/*
 * Handler callback for the contribution ranking view that consumes no messages; returning false
 * lets the Handler's own handleMessage run.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class DevoteListHandlerCallback implements Handler.Callback {

    final DevoteListView devoteListView;

    DevoteListHandlerCallback(DevoteListView devoteListView) {
        this.devoteListView = devoteListView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        return false;
    }
}
