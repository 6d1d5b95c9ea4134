/*
 * Handler callback for SettingActivity: message 100001 finishes the activity and any other message
 * is ignored. Returning false lets the handler's own handleMessage run too.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Handler;
import android.os.Message;

class SettingHandlerCallback implements Handler.Callback {
    final SettingActivity activity;

    SettingHandlerCallback(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100001:
                activity.finish();
                break;
        }
        return false;
    }
}
