/*
 * Handles the reply to a red packet claim. Status 1 shows a success toast, logs an analytics
 * event, stores any returned profile on the activity and the app state, and broadcasts message
 * 100005. Any other status with a result logs the server message and shows it in the activity's
 * message dialog, and everything else shows the network toast. The activity stays open in every
 * case.
 */
package com.dorvimex.catlive.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.utils.CommonUtils;

import java.util.HashMap;

/**
 * 领取红包请求回调
 */
class MyIncomeRedPacketCallback extends com.dorvimex.catlive.api.DataLoader.SimpleListener<com.dorvimex.catlive.api.bean.UserInfoSimpleResponse> {

    MyIncomeRedPacketCallback(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onError(VolleyError error, String tag) {
        CommonUtils.showToast(activity, activity.getString(R.string.check_cur_net_tips),
                Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(com.dorvimex.catlive.api.bean.UserInfoSimpleResponse response, String tag) {
        if(response != null && response.getResult() !=null && response.getResult().getStatus() == 1) {
            CommonUtils.showToast(activity, activity
                    .getString(R.string.receive_money_success), Toast.LENGTH_SHORT);
            MobclickAgent.onEvent(MainApp.getInstance().getApplicationContext(),
                    "receive_red_packet_success");
            // A success without user info still counts as a success; the stored profile is simply
            // left as it was.
            if(response.getUserInfo() != null) {
                activity.userInfo = response.getUserInfo();
                if (MainApp.getInstance().getAppState() != null) {
                    MainApp.getInstance().getAppState().setUserInfo(activity.userInfo);
                    com.dorvimex.catlive.message.MessageCenter.getInstance().sendMessage(
                            100005, 0, 0, null);
                }
            }
        } else if(response != null && response.getResult() !=null) {
            HashMap<String, String> errorParams = new HashMap<String, String>();
            // Unlike the bind callback, only the error message is logged here, with no errorType
            // key.
            errorParams.put("error", response.getResult().getErrorMessage());
            MobclickAgent.onEventValue(MainApp.getInstance().getApplicationContext(),
                    "receive_red_packet_error",
                    errorParams, 0);
            activity.showMessageDialog(response.getResult().getErrorMessage());
        } else {
            CommonUtils.showToast(activity, activity
                    .getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        }
    }
}
