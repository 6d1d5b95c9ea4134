/*
 * Second stage of WeChat binding. It receives the platform profile and, when the profile holds
 * both openid and unionid, calls bindAccount on the activity reached through the auth listener.
 * Other results are logged as an analytics error and a warning, and the cancel and error callbacks
 * do nothing.
 */
package com.dorvimex.catlive.ui.activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录的得到信息
 */
class MyIncomeWeichatInfoListener implements UMAuthListener {

    MyIncomeWeichatInfoListener(MyIncomeWeichatAuthListener listener) {
        this.listener = listener;
    }

    final MyIncomeWeichatAuthListener listener;

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Only action 2 counts as success. Any other action code, or a missing id, takes the error
        // path with the action code in the message, for example an action of 0 produces the same
        // text followed by 0.
        if (action == 2 && data != null && data.get("openid")!=null && data.get("unionid") != null) {
            listener.activity.bindAccount(data.get("openid").toString(), data.get("unionid").toString());
        } else {
            HashMap<String, String> errorParams = new HashMap<String, String>();
            errorParams.put("error", "发生错误：" + action);
            errorParams.put("errorType", "weichatAuthLogin");
            MobclickAgent.onEventValue(MainApp.getInstance().getApplicationContext(),
                    "bind_weicaht_error",
                    errorParams, 0);
            Logger.logWarn("MyInComeActivity", "发生错误：" + action);
        }
    }


    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    }

}
