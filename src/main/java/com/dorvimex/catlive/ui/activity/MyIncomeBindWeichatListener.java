/*
 * Handles the bind button. It logs a button analytics event, then checks whether the
 * com.tencent.mm package is installed. If it is missing, the user is sent to download WeChat;
 * otherwise the activity starts WeChat authorization.
 */
package com.dorvimex.catlive.ui.activity;

import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.ui.view.BindWeichatView;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * 绑定微信按钮监听
 */
class MyIncomeBindWeichatListener implements BindWeichatView.OnBindListener {

    MyIncomeBindWeichatListener(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onBind() {
        MobclickAgent.onEvent(MainApp.getInstance().getApplicationContext(), "bind_weicaht_btn");
        if(!CommonUtils.isAppInstalled(activity, "com.tencent.mm")){
            CommonUtils.showToast(activity, "未安装微信，现在跳转去下载", Toast.LENGTH_SHORT);
            // In this branch the toast and the browser launch both happen, and authorization is
            // not started.
            CommonUtils.openUrl(activity, "http://weixin.qq.com/");
        } else {
            activity.authorizeWeixin();
        }
    }
}
