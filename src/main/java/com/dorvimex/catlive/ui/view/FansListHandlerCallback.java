package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

/**
 * Always returns false, so the Handler falls through to its own empty handleMessage. The handler
 * is only used for postDelayed.
 */
class FansListHandlerCallback implements Handler.Callback {

    final FansListView fansListView;

    FansListHandlerCallback(FansListView fansListView) {
        this.fansListView = fansListView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        return false;
    }
}
