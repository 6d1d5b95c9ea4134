/*
 * Shows one of four user panels (settings, contribution ranking, fans or concern list) inside a
 * frame under a shared title bar, chosen by the VIEW_TYPE_KEY int extra. onCreate inflates the
 * layout, then initViews reads the extra, registers a handler with MessageCenter, wires the back
 * button and builds the chosen view. The three list views take the UserProfile passed as the
 * serializable USER_INFO_KEY extra. finish unregisters the handler and calls one closing method on
 * whichever view was built; onDestroy unregisters again.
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
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.base.TitleBar;
import com.dorvimex.catlive.ui.view.DevoteListView;
import com.dorvimex.catlive.ui.view.ConcernListView;
import com.dorvimex.catlive.ui.view.FansListView;
import com.dorvimex.catlive.ui.view.SettingView;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * 设置activity, 包含 设置/粉丝/我的贡献 等
 *
 */
public class SettingActivity extends BaseActivity {

    private TitleBar titleBar;
    private FrameLayout contentFrame;

    private Handler handler;
    public static final String USER_INFO_KEY = "user_info_key"; // 用户信息key
    public static final String VIEW_TYPE_KEY = "view_type_key";
    public static final int VIEW_TYPE_CONTRIBUTION = 1; // 显示贡献排行榜
    public static final int VIEW_TYPE_SETTING = 2; // 显示设置
    public static final int VIEW_TYPE_FANS = 3; // 显示粉丝列表
    public static final int VIEW_TYPE_CONCERN = 4; // 显示关注列表
    /**
     * Stays -1 with no extras; a bundle without the key gives 0 from getInt. Neither value matches
     * a case in showView, so the frame stays empty.
     */
    private int viewType = -1;

    private SettingView settingView;
    private DevoteListView contributionView;
    private FansListView fansView;
    private ConcernListView concernView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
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

    private void initHandler() {
        // Registered with MessageCenter here and unregistered in finish() or onDestroy(); the calls
        // must stay paired.
        handler = new Handler(new SettingHandlerCallback(this));
        MessageCenter.getInstance().register(handler);
    }

    private void initTitleBar() {
        titleBar.setBackClickListener(new SettingTitleBarListener(this));
    }

    private void showView(int type) {
        switch (type) {
            case VIEW_TYPE_SETTING:
                showSettingView();
                break;
            case VIEW_TYPE_CONTRIBUTION:
                showContributionView();
                break;
            case VIEW_TYPE_FANS:
                showFansView();
                break;
            case VIEW_TYPE_CONCERN:
                showConcernView();
                break;
        }
    }

    private void showSettingView() {
        titleBar.setTitle(1001, this.getString(R.string.user_info_setting));
        settingView = new SettingView(this);
        contentFrame.addView(settingView);
    }

    private void showContributionView() {
        titleBar.setTitle(1001, this.getString(R.string.user_info_contribution));
        // getSerializableExtra gives null when the extra is missing, and that null is passed to
        // the view unchanged; the same holds in the fans and concern views.
        UserProfile userProfile = (UserProfile) this.getIntent().getSerializableExtra(USER_INFO_KEY);
        contributionView = new DevoteListView(this, userProfile);
        contentFrame.addView(contributionView);
    }

    private void showFansView() {
        titleBar.setTitle(1001, this.getString(R.string.title_fans));
        UserProfile userProfile = (UserProfile) this.getIntent().getSerializableExtra(USER_INFO_KEY);
        fansView = new FansListView(this, userProfile);
        contentFrame.addView(fansView);
    }

    private void showConcernView() {
        titleBar.setTitle(1001, this.getString(R.string.title_concern));
        UserProfile userProfile = (UserProfile) this.getIntent().getSerializableExtra(USER_INFO_KEY);
        concernView = new ConcernListView(this, userProfile);
        contentFrame.addView(concernView);
    }

    /**
     * The system back key reaches finish through here; the cleanup lives in finish.
     */
    protected void goBack() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.goBack();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired with the activity's own pause and
        // resume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void finish() {
        // The handler is not nulled, so onDestroy calls unregister a second time on a normal exit.
        if (handler != null) {
            MessageCenter.getInstance().unregister(handler);
        }
        // Each view is built only in its show method and showView calls just one, so at most one
        // of these four checks finds a view.
        if (settingView != null) {
            settingView.onUpdateStart();
            settingView = null;
        }
        if (contributionView != null) {
            contributionView.destroy();
            contributionView = null;
        }
        if (fansView != null) {
            fansView.notifyAdapterChanged();
            fansView = null;
        }
        if (concernView != null) {
            concernView.refreshData();
            concernView = null;
        }
        super.finish();
        CommonUtils.applyTransition(this, 2);
    }

    @Override
    protected void onDestroy() {
        // Also unregisters when the activity is destroyed without finish being called.
        if (handler != null) {
            MessageCenter.getInstance().unregister(handler);
        }
        super.onDestroy();
    }

}
