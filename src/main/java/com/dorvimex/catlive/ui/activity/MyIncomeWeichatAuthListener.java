/*
 * First stage of WeChat binding. When authorization completes with data, it shows a toast and
 * requests the platform profile, passing itself to MyIncomeWeichatInfoListener so the second stage
 * can reach the activity. Errors show a toast and are logged to analytics, and cancellation is
 * ignored.
 */
package com.dorvimex.catlive.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.main.MainApp;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信验证监听器
 */
class MyIncomeWeichatAuthListener implements UMAuthListener {

    MyIncomeWeichatAuthListener(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // A completed callback with null data is dropped without notice, so the profile request
        // and the binding never start.
        if (data != null) {
            Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
            activity.shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new
                    MyIncomeWeichatInfoListener(MyIncomeWeichatAuthListener.this));
        }
    }


    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // The throwable's text is appended to the message only when it is non-empty, and the same
        // combined text is sent as the analytics error.
        String message = activity.getString(R.string.weibosdk_demo_toast_auth_failed);
        if (!TextUtils.isEmpty(t.getMessage())) {
            message += "\nObtained the code: " + t.getMessage();
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

        HashMap<String, String> errorParams = new HashMap<String, String>();
        errorParams.put("error", message);
        errorParams.put("errorType", "weichatAuthLogin");
        MobclickAgent.onEventValue(MainApp.getInstance().getApplicationContext(),
                "bind_weicaht_error",
                errorParams, 0);
    }


}
