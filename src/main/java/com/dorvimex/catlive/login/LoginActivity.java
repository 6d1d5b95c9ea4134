package com.dorvimex.catlive.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.base.BaseActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.model.UserSession;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.PrefsUtil;

import java.util.Map;

/**
 * Sign-in screen: WeChat, QQ or Weibo sign-in, then the profile read from the platform, then the
 * app's login (API 1001). Success stores the session and profile and sends 100002; back sends
 * 100006, which exits the app.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /** Platform codes of the login request. */
    private static final int PLATFORM_WEIXIN = 1;
    private static final int PLATFORM_QQ = 2;
    private static final int PLATFORM_WEIBO = 3;

    UMShareAPI shareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_main_dialog);
        shareApi = UMShareAPI.get(this);

        findViewById(R.id.login_dialog_weixin_login).setOnClickListener(this);
        findViewById(R.id.login_dialog_qq_login).setOnClickListener(this);
        findViewById(R.id.login_dialog_weibo_login).setOnClickListener(this);
        findViewById(R.id.login_dialog_protocol).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_dialog_weixin_login:
                shareApi.doOauthVerify(this, SHARE_MEDIA.WEIXIN, new LoginAuthListener(this));
                break;
            case R.id.login_dialog_qq_login:
                shareApi.doOauthVerify(this, SHARE_MEDIA.QQ, new LoginAuthListener(this));
                break;
            case R.id.login_dialog_weibo_login:
                shareApi.doOauthVerify(this, SHARE_MEDIA.SINA, new LoginAuthListener(this));
                break;
            case R.id.login_dialog_protocol:
                ActivityLauncher.startWebView(this, getString(R.string.about_us_service_terms),
                        getString(R.string.protocol_url));
                break;
            default:
                break;
        }
    }

    /**
     * The platform profile gives the ids and the name; sex stays unknown (0) and the avatar empty
     * until the user edits them.
     */
    final void login(SHARE_MEDIA platform, Map<String, String> profile) {
        int code = platform == SHARE_MEDIA.WEIXIN ? PLATFORM_WEIXIN
                : platform == SHARE_MEDIA.QQ ? PLATFORM_QQ : PLATFORM_WEIBO;
        ApiClient.getInstance().login(new LoginCallback(this), profile.get("openid"), code,
                profile.get("nickname"), 0, "", profile.get("unionid"));
    }

    /** Stores the session and the profile (setUserInfo saves it), then returns to the home tab. */
    final void onLoggedIn(String token, UserProfile user) {
        PrefsUtil.saveUserSession(this, new UserSession(user.getUserId(), token));
        MainApp.getInstance().getAppState().setUserInfo(user);
        MainApp.getInstance().restoreUserInfo(this);
        MessageCenter.getInstance().sendMessage(100002, 0, 0, null);
        finish();
    }

    final void showError(int resId) {
        CommonUtils.showToast(this, getString(resId), Toast.LENGTH_SHORT);
    }

    @Override
    public void onBackPressed() {
        MessageCenter.getInstance().sendMessage(100006, 0, 0, null);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The platform apps answer sign-in through the activity result.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }
}
