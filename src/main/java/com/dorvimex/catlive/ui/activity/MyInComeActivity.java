/*
 * Hosts several account pages in one screen and shows the one chosen by an integer key in the
 * launching intent. Each show method sets the title bar text, builds a fresh page view, attaches
 * its listener, and replaces whatever the content frame held. A Handler registered with
 * MessageCenter receives app messages. unregisterMessages removes it from MessageCenter and also
 * releases the page views, and both finish and onDestroy call it. WeChat authorization goes
 * through UMShareAPI, which receives activity results forwarded from onActivityResult. The
 * withdrawal flow reads today's cash total from the cached user and shows either a notice or a
 * confirmation dialog. requestIncomeData then sends the cash request.
 */
package com.dorvimex.catlive.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.base.BaseActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.base.TitleBar;
import com.dorvimex.catlive.ui.view.BindPhoneView;
import com.dorvimex.catlive.ui.view.BindWeichatView;
import com.dorvimex.catlive.ui.view.CommentProblemView;
import com.dorvimex.catlive.ui.view.ExchangeSilverView;
import com.dorvimex.catlive.ui.view.IndividualAccountView;
import com.dorvimex.catlive.ui.view.MyIncomeView;
import com.dorvimex.catlive.ui.view.ReceiveMoneyDetailView;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * 个人收益页面
 */
public class MyInComeActivity extends BaseActivity {

    private static final String TAG = MyInComeActivity.class.getSimpleName();
    public static final String EXTRA_GOTO_VIEW_KEY = "goto_view_key";
    /**
     * The default of 0 equals PAGE_ACCOUNT.
     */
    private int viewKey = 0;

    public static final int PAGE_ACCOUNT = 0;
    public static final int PAGE_EXCHANGE_SILVER = 1;
    /**
     * No page uses the value 2. A key of 2, or any value not listed here, matches no case in
     * showPageForKey, so the content frame stays empty and the title stays as initTitleBar set it.
     */
    public static final int PAGE_MY_INCOME = 3;
    public static final int PAGE_COMMENT_PROBLEM = 4;
    public static final int PAGE_BIND_WEICHAT = 5;
    public static final int PAGE_BIND_PHONE = 6;
    public static final int PAGE_RECEIVE_DETAIL = 7;

    private TitleBar titleBar;
    private FrameLayout contentFrame;
    private IndividualAccountView accountView;
    private ExchangeSilverView exchangeSilverView;
    private MyIncomeView myIncomeView;
    private CommentProblemView commentProblemView;
    private BindWeichatView bindWeichatView;
    private BindPhoneView bindPhoneView;
    private ReceiveMoneyDetailView receiveMoneyDetailView;
    private Handler uiHandler;
    Dialog confirmDialog;
    Dialog dialog;
    UserProfile userInfo;
    /**
     * enterType is handed to the account page through setSelectedPayType. It defaults to
     * SOURCE_EXCHANGE when the intent has no value.
     */
    private int enterType;
    public static final String EXTRA_RECHARGE_ENTER_TYPE = "recharge_enter_type"; // 充值

    public static final int SOURCE_ACCOUNT = 0;
    public static final int SOURCE_EXCHANGE = 1;
    public static final int SOURCE_INCOME = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.defalut_activity_layout);
        // A missing key yields 0, which opens the account page.
        viewKey = getIntent().getIntExtra(EXTRA_GOTO_VIEW_KEY, 0);
        enterType = getIntent().getIntExtra(EXTRA_RECHARGE_ENTER_TYPE, SOURCE_EXCHANGE);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // shareApi must be set here, before any authorization or activity result, because
        // authorizeWeixin and onActivityResult use it without a null check.
        shareApi = UMShareAPI.get(this);
        initHandler();
        initTitleBar();
        initContent();
    }

    private void initHandler() {
        uiHandler = new Handler(new MyIncomeHandlerCallback(this));
        // This registration must stay paired with the unregister in finish() or onDestroy().
        MessageCenter.getInstance().register(uiHandler);
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findViewById(R.id.default_action_bar);
        titleBar.setTitle(1001, getString(R.string.title_individual_account));
        titleBar.setBackClickListener(new MyIncomeBackListener(this));
    }

    private void initContent() {
        // userInfo stays null when there is no app state or no logged-in user. onWithdrawClick
        // reads it directly, so the withdrawal path needs a user to be present at this point.
        if (MainApp.getInstance().getAppState() != null && MainApp.getInstance()
                .getAppState().getUserInfo() != null) {
            userInfo = MainApp.getInstance().getAppState().getUserInfo();
        }
        contentFrame = (FrameLayout) findViewById(R.id.default_content_frame);
        // The content frame must be looked up before dispatch, because every show method adds its
        // view to it.
        showPageForKey();
    }

    private void showPageForKey() {
        switch (viewKey) {
            case PAGE_ACCOUNT:
                showAccount();
                break;
            case PAGE_EXCHANGE_SILVER:
                showExchangeSilver();
                break;
            case PAGE_MY_INCOME:
                showMyIncome();
                break;
            case PAGE_COMMENT_PROBLEM:
                showCommentProblem();
                break;
            case PAGE_BIND_WEICHAT:
                showBindWeichat();
                break;
            case PAGE_BIND_PHONE:
                showBindPhone();
                break;
            case PAGE_RECEIVE_DETAIL:
                showReceiveMoneyDetail();
                break;
        }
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

    UMShareAPI shareApi = null;

    final void authorizeWeixin() {
        // The authorization result comes back through the listener. The SDK only completes it
        // because onActivityResult forwards the result of the screen it launches.
        shareApi.doOauthVerify(MyInComeActivity.this, SHARE_MEDIA.WEIXIN,
                new MyIncomeWeichatAuthListener(this));
    }

    final void bindAccount(final String openid, final String unionid) {
        // Both ids are sent together in one bind request, and the outcome is delivered to the
        // callback object.
        ApiClient.getInstance().bindWeixin(new MyIncomeBindWeichatCallback(this), openid, unionid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result to the share SDK lets it finish any authorization it started.
        // The request codes are not filtered here.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    private void showBindWeichat() {
        titleBar.setTitle(1001, getString(R.string.bind_weichat_title));
        bindWeichatView = new BindWeichatView(this);
        bindWeichatView.setListener(new MyIncomeBindWeichatListener(this));
        // Clearing the frame first keeps exactly one page visible. Each show method also creates a
        // new view, so calling one twice replaces the earlier instance.
        contentFrame.removeAllViews();
        contentFrame.addView(bindWeichatView);
    }

    private void showBindPhone() {
        titleBar.setTitle(1001, getString(R.string.bind_phone_title));
        bindPhoneView = new BindPhoneView(this);
        contentFrame.removeAllViews();
        contentFrame.addView(bindPhoneView);
    }

    private void showReceiveMoneyDetail() {
        titleBar.setTitle(1001,
                getString(R.string.receive_money_detail_title));
        receiveMoneyDetailView = new ReceiveMoneyDetailView(this);
        contentFrame.removeAllViews();
        contentFrame.addView(receiveMoneyDetailView);
    }

    /**
     * 个人账户
     */
    private void showAccount() {
        titleBar.setTitle(1001,
                getString(R.string.title_individual_acount));
        accountView = new IndividualAccountView(this);
        accountView.setListener(new MyIncomeAccountViewListener(this));
        accountView.setSelectedPayType(enterType);
        contentFrame.removeAllViews();
        contentFrame.addView(accountView);
    }

    /**
     * 兑换银子
     */
    private void showExchangeSilver() {
        titleBar.setTitle(1001, getString(R.string.title_exchange_silver));
        exchangeSilverView = new ExchangeSilverView(this);
        exchangeSilverView.setListener(new MyIncomeExchangeListener(this));
        contentFrame.removeAllViews();
        contentFrame.addView(exchangeSilverView);
    }

    /**
     * 我的收益
     */
    private void showMyIncome() {
        titleBar.setTitle(1001, getString(R.string.title_my_income));
        // Only the income page sets right-hand title text, which opens the receive-detail page
        // through the listener attached below.
        titleBar.setRightText(true, getString(R.string.receive_money_detail_title));
        titleBar.setRightTextColor(Color.parseColor("#ffffff"));
        // The right text gets its own listener; the back listener set in initTitleBar stays.
        titleBar.setTitleBarListener(new MyIncomeTitleActionListener(this));
        myIncomeView = new MyIncomeView(this);
        myIncomeView.setListener(new MyIncomeViewListener(this));
        contentFrame.removeAllViews();
        contentFrame.addView(myIncomeView);
    }

    /**
     * 提现
     */
    final void onWithdrawClick() {
        float todayCashTotal = userInfo.getTodayCashTotal();
        // This is an exact float comparison, so only a total of exactly 0 shows the no-money
        // notice. Any other value, for example 12.5, goes to the confirmation dialog.
        if (todayCashTotal == 0) {
            showMessageDialog(getString(R.string.receive_no_money_dlg));
        } else {
            // replaceAll swaps the literal placeholder "todayCashTotal" in the string resource for
            // the number. For a total of 12.5 the placeholder becomes "12.5". The dialog is kept
            // in a field, and its positive and negative buttons get separate listeners.
            confirmDialog = DialogUtil.createDialog(this, "",
                    getString(R.string.receive_money_dlg).replaceAll("todayCashTotal",
                            todayCashTotal + ""),
                    getString(R.string.custom_dialog_ok),
                    getString(R.string.custom_dialog_cancel),
                    new MyIncomeWithdrawClickListener(this),
                    new MyIncomeClickListener(this), null);
        }
    }

    final void showMessageDialog(String message) {
        // The dialog has only the OK label and its listener. The negative text is empty and the
        // other listeners are null.
        dialog = DialogUtil.createDialog(this, "", message, getString(R.string.custom_dialog_ok_2), "",
                new MyIncomeAccountClickListener(this), null, null);
    }

    final void requestIncomeData() {
        // The receive-cash request has no arguments here, and its response goes to the callback
        // object.
        ApiClient.getInstance().receiveCash(new MyIncomeRedPacketCallback(this));
    }

    private void showCommentProblem() {
        titleBar.setTitle(1001, getString(R.string.title_comment_problem));
        commentProblemView = new CommentProblemView(this);
        contentFrame.removeAllViews();
        contentFrame.addView(commentProblemView);
    }

    @Override
    public void finish() {
        super.finish();
        // The cleanup runs in finish as well as in onDestroy. Because uiHandler is nulled after
        // the first unregister, the MessageCenter step runs only once.
        unregisterMessages();
        if (exchangeSilverView != null) {
            // Only the exchange page is cleared here. The comment page is released in onDestroy
            // instead.
            exchangeSilverView.clear();
        }
        CommonUtils.applyTransition(this, 2);
    }

    @Override
    protected void onDestroy() {
        // The handler leaves MessageCenter before super.onDestroy, so no message reaches it while
        // the activity is being torn down.
        unregisterMessages();
        if (commentProblemView != null) {
            commentProblemView.release();
        }
        super.onDestroy();
    }

    /** The screen's own handler and those of the views it showed leave MessageCenter. */
    private void unregisterMessages() {
        if (uiHandler != null) {
            MessageCenter.getInstance().unregister(uiHandler);
            // Nulling the field is what makes a second call skip the MessageCenter unregister.
            uiHandler = null;
        }
        if (accountView != null) {
            accountView.release();
        }
        if (myIncomeView != null) {
            myIncomeView.unregisterMessages();
        }
    }
}
