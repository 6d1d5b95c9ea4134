/*
 * Shows either the personal info page or the about-us page, picked by the VIEW_TYPE_KEY int extra,
 * under a shared title bar. initViews reads the extra, registers a MessageCenter handler, wires
 * the back button and builds the view. goBack steps back inside the about-us page while it has
 * history and finishes otherwise. finish and onDestroy both unregister and null the handler and
 * release the info view, so whichever runs first does that work.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.base.BaseActivity;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.ui.base.TitleBar;
import com.dorvimex.catlive.ui.view.AboutUsView;
import com.dorvimex.catlive.ui.view.UserInfoView;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * 用户信息/设置界面
 *
 */
public class UserInfoSettingActivity extends BaseActivity {

    private TitleBar titleBar;
    private FrameLayout contentFrame; // 加载个人信息/关于我们界面

    private Handler handler;
    public static final String VIEW_TYPE_KEY = "view_type_key";
    public static final int VIEW_TYPE_USER_INFO = 1; // 显示个人信息界面标识
    public static final int VIEW_TYPE_ABOUT_US = 2; // 显示关于我们标识
    /**
     * -1 with no extras and 0 when the bundle lacks the key; neither matches a case, so the frame
     * stays empty.
     */
    private int viewType = -1;

    private UserInfoView userInfoView; // 用户信息界面
    private AboutUsView aboutUsView; // 关于我们

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.user_info_setting_layout);
        initViews();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.user_info_setting_action_bar);
        contentFrame = (FrameLayout) findViewById(R.id.user_info_setting_content_frame);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            viewType = bundle.getInt(VIEW_TYPE_KEY);
        }
        initHandler();
        initTitleBar();

        showView(viewType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void initHandler() {
        handler = new Handler(new UserInfoSettingHandlerCallback(this));
        // Paired with the unregister in finish() or onDestroy().
        MessageCenter.getInstance().register(handler);
    }

    private void initTitleBar() {
        titleBar.setBackClickListener(new UserInfoSettingTitleBarListener(this));
    }

    private void showView(int type) {
        switch (type) {
            case VIEW_TYPE_USER_INFO:
                showUserInfoView();
                break;
            case VIEW_TYPE_ABOUT_US:
                showAboutUsView();
                break;
        }
    }

    private void showUserInfoView() {
        titleBar.setTitle(1001, this.getString(R.string.title_user_info));
        userInfoView = new UserInfoView(this);
        userInfoView.setOnItemClickListener(new UserInfoViewListener(this));
        contentFrame.addView(userInfoView);
    }

    private void showAboutUsView() {
        titleBar.setTitle(1001, this.getString(R.string.title_about_us));
        aboutUsView = new AboutUsView(this);
        contentFrame.addView(aboutUsView);
    }

    protected void goBack() {
        // The about-us page is detected by the title text set in showAboutUsView; any other title
        // finishes directly.
        if (titleBar.getTitle().equals(this.getString(R.string.title_about_us))) {
            // 如果webview还有前一个页面
            if (aboutUsView != null && aboutUsView.canGoBack()) {
                // Steps back within the about-us page history instead of closing the activity.
                aboutUsView.goBack();
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        this.goBack();
    }

    @Override
    public void finish() {
        if (handler != null) {
            // handler移除消息注册
            MessageCenter.getInstance().unregister(handler);
            // Nulling the handler makes the check in onDestroy skip a second unregister.
            handler = null;
        }
        // The about-us view is cleared only here; onDestroy releases just the info view.
        if (aboutUsView != null) {
            aboutUsView.clear();
            aboutUsView = null;
        }
        if (userInfoView != null) {
            userInfoView.release();
            userInfoView = null;
        }
        super.finish();
        CommonUtils.applyTransition(this, 2);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            MessageCenter.getInstance().unregister(handler);
            handler = null;
        }
        // Covers a destroy without finish; after finish the field is already null and this is
        // skipped.
        if (userInfoView != null) {
            userInfoView.release();
            userInfoView = null;
        }
        super.onDestroy();
    }

}
