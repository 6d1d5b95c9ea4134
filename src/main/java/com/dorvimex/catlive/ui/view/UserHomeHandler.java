/*
 * Handler callback for UserHomeView that calls refreshUser on message 100005 and ignores every
 * other message.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class UserHomeHandler implements Handler.Callback{
    final UserHomeView view;


    UserHomeHandler(UserHomeView view){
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
