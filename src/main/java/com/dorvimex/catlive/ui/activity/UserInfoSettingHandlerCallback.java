/*
 * Handler callback for UserInfoSettingActivity that acts on no message. It returns false, so the
 * handler's own handleMessage still gets every message.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Handler;
import android.os.Message;

class UserInfoSettingHandlerCallback implements Handler.Callback {
    final UserInfoSettingActivity activity;

    UserInfoSettingHandlerCallback(final UserInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        }
        return false;
    }
}
