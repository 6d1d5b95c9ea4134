/*
 * Runs the platform side of sign-in for LoginActivity with one listener for both steps. It fetches
 * the profile after sign-in, hands a profile with an openid to login, and toasts on failure or
 * cancel.
 */
package com.dorvimex.catlive.login;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorvimex.catlive.R;

import java.util.Map;

/**
 * Serves both steps of the platform sign-in: a completed sign-in (action 0) reads the profile,
 * a read profile (action 2) goes to the app's login.
 */
class LoginAuthListener implements UMAuthListener {

    private static final int ACTION_GET_PROFILE = 2;

    final LoginActivity activity;

    LoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Any action other than 2 counts as the sign-in step; passing this listener again makes
        // the profile reply come back here.
        if (action != ACTION_GET_PROFILE) {
            activity.shareApi.getPlatformInfo(activity, platform, this);
        } else if (data != null && data.get("openid") != null) {
            activity.login(platform, data);
        } else {
            activity.showError(R.string.weibosdk_demo_toast_auth_failed);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        activity.showError(R.string.weibosdk_demo_toast_auth_failed);
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        activity.showError(R.string.weibosdk_demo_toast_auth_canceled);
    }
}
