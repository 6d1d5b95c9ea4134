/*
 * Handler callback for the income activity. Message 100005 reloads activity.userInfo from the app
 * state, and message 100011 closes the activity.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.dorvimex.catlive.main.MainApp;

/**
 * 消息队列
 */
class MyIncomeHandlerCallback implements Handler.Callback {

    MyIncomeHandlerCallback(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public boolean handleMessage( Message msg ) {
        switch(msg.what) {
            case 100005:
                // The reload is skipped when the app state or its user info is null, so the
                // previous userInfo value stays in place.
                if(MainApp.getInstance().getAppState() != null
                        && MainApp.getInstance().getAppState().getUserInfo() != null) {
                    activity.userInfo = MainApp.getInstance().getAppState().getUserInfo();
                }
                break;
            case 100011:
                activity.finish();
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
