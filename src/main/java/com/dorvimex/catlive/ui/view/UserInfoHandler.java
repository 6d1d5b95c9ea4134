/*
 * Handler callback for UserInfoView that calls refreshUser on message 100005 and ignores every
 * other message.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class UserInfoHandler implements Handler.Callback{
    final UserInfoView view;


    UserInfoHandler(UserInfoView view){
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100005: // user info changed
                view.refreshUser();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
