/*
 * Handler callback for BannerPagerAdapter that redraws every banner page when it receives a
 * message with what equal to 0, the adapter's MSG_SCROLL value.
 */
package com.dorvimex.catlive.ui.adapter;

import android.os.Handler;
import android.os.Message;

class BannerHandlerCallback implements Handler.Callback {
    final BannerPagerAdapter adapter;

    BannerHandlerCallback(BannerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what == 0 is acted on; any other message is ignored.
        switch(msg.what) {
            case 0:
                adapter.notifyDataSetChanged();
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
