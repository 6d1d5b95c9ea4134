/*
 * Handles the server reply to a WeChat binding request on the income screens. On success it
 * records an analytics event, stores any returned profile on the activity and the app state, and
 * broadcasts message 100005. It then may continue to the phone-binding page before closing.
 */
package com.dorvimex.catlive.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.UserInfoResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;

import java.util.HashMap;

/**
 * 绑定微信的返回监听器
 */
class MyIncomeBindWeichatCallback extends com.dorvimex.catlive.api.DataLoader.SimpleListener<UserInfoResponse> {

    MyIncomeBindWeichatCallback(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onError(VolleyError error, String tag) {
        CommonUtils.showToast(activity, activity.getString(R.string.check_cur_net_tips),
                Toast.LENGTH_SHORT);
    }

    /**
     * Status 1 is success. Another status with a result is logged with errorType bindWeichat1701
     * and passed to showErrorTips, and a null response or result gets the network toast.
     */
    @Override
    public void onSuccess(UserInfoResponse response, String tag) {
        if(response != null && response.getResult() != null && response.getResult().getStatus() == 1) {
            MobclickAgent.onEvent(MainApp.getInstance().getApplicationContext(),
                    "bind_weichat_success");
            // The profile is replaced only when the response carries one. Otherwise
            // activity.userInfo keeps its earlier value, and the phone-binding check below reads
            // that value.
            if(response.getUserInfo() != null) {
                activity.userInfo = response.getUserInfo();
                // With no app state, the shared copy and the 100005 broadcast are skipped, but the
                // activity's own copy is still updated.
                if (MainApp.getInstance().getAppState() != null) {
                    MainApp.getInstance().getAppState().setUserInfo(activity.userInfo);
                    com.dorvimex.catlive.message.MessageCenter.getInstance().sendMessage(
                            100005, 0, 0, null);
                }
            }
            // An unbound phone relaunches MyInCome with 6 and 1, the same target
            // MyIncomeViewListener uses for an unbound phone, before this screen closes.
            if(activity.userInfo.getPhoneBd() == UserProfile.PHONE_BIND_FALSE) {
                ActivityLauncher.startMyInCome(activity, 6,
                        1);
            }
            // finish runs on every status-1 path, whether or not the relaunch happened.
            activity.finish();
        } else if(response != null && response.getResult() !=null) {
            HashMap<String, String> errorParams = new HashMap<String, String>();
            errorParams.put("error", response.getResult().getErrorMessage());
            errorParams.put("errorType", "bindWeichat1701");
            MobclickAgent.onEventValue(MainApp.getInstance().getApplicationContext(),
                    "bind_weicaht_error",
                    errorParams, 0);
            CommonUtils.showErrorTips(activity, response.getResult().getErrorCode(), response.getResult());
        } else {
            CommonUtils.showToast(activity,
                    activity.getString(R.string.check_cur_net_tips),
                    Toast.LENGTH_SHORT);
        }
    }
}
