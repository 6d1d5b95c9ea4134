/*
 * Handler callback for UpdateUserInfoActivity that handles no message. It returns false, so each
 * message still reaches the handler's own handleMessage.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Handler;
import android.os.Message;

class UpdateUserInfoHandlerCallback implements Handler.Callback {
    final UpdateUserInfoActivity activity;

    UpdateUserInfoHandlerCallback(final UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        }
        return false;
    }
}
