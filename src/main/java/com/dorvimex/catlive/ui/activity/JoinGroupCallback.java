/*
 * Sets canChat from the result of joining the chat group and refreshes the interactive view in
 * every case. Each failure is also sent as a join_group_error analytics event carrying the message
 * and the code.
 */
package com.dorvimex.catlive.ui.activity;

import com.tencent.TIMCallBack;
import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.main.MainApp;

import java.util.HashMap;

class JoinGroupCallback implements TIMCallBack {
    final AvActivity activity;

    JoinGroupCallback(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        HashMap hashMap = new HashMap();
        hashMap.put("error", errorMessage);
        // Joining with an empty string turns the int code into a String for the map.
        hashMap.put("error_code", "" + errorCode);
        MobclickAgent.onEvent(MainApp.getInstance().getApplicationContext(), "join_group_error", hashMap);
        // Error 10013 sets canChat as success does. Any other error clears it.
        if (errorCode == 10013) {
            this.activity.canChat = true;
        } else {
            this.activity.canChat = false;
        }
        this.activity.refreshInteractiveView();
    }

    @Override
    public void onSuccess() {
        this.activity.canChat = true;
        this.activity.refreshInteractiveView();
    }
}
