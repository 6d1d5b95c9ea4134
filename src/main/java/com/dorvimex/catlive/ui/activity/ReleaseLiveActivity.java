/*
 * Prepares a broadcast: the user types a title, optionally picks one share target, and presses
 * start. Start sets the app's hosting flag, shows a loading dialog and sends a create-room
 * request. startLive then launches the live screen with a room id, if the network and a user are
 * available, and finishes. Share buttons keep a single selected target in lastShareTarget and
 * shareTargetActive. Each selection or deselection shows a tip positioned above the pressed
 * button, and a Runnable on the handler hides it after TIPS_DISPLAY_MS. The Weibo choice is saved
 * in preferences and re-selected at startup. onResume sends MSG_SHARE_DONE at most once, after a
 * pending share returns to this screen.
 */
package com.dorvimex.catlive.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.av.AVSession;
import com.dorvimex.catlive.base.BaseActivity;
import com.dorvimex.catlive.callback.ResultCallbacks;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.GroupMessage;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.KeyboardUtils;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.NetworkUtils;
import com.dorvimex.catlive.utils.PrefsUtil;
import com.dorvimex.catlive.utils.ScreenUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

import java.util.List;

public class ReleaseLiveActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = ReleaseLiveActivity.class.getSimpleName();

    public static final int MSG_START_LIVE = 1;
    public static final int MSG_SHARE_DONE = 2;
    public static final int MSG_SHARE_TIPS_HIDE = 3;
    private static final int MSG_CLOSE = 100;

    /**
     * The tip stays up for this long after each scheduling. Rescheduling restarts the full 3000
     * ms.
     */
    public static final int TIPS_DISPLAY_MS = 3000;
    public static final int SHARE_HIDE_DELAY_MS = 5000;

    AVSession roomService;

    private UserProfile userInfo;

    private EditText titleEdit;
    private Button startButton;
    private Button closeButton;
    private String liveTitle;
    List<GroupMessage> groupMessages;

    /** 分享相关 */
    private View shareView;
    private ImageView qqButton;
    private ImageView qzoneButton;
    private ImageView wechatButton;
    private ImageView wechatCircleButton;
    private ImageView weiboButton;
    private int selectedShareTarget = 0;

    private Dialog loadingDialog;

    Context activityContext = null;

    private long lastClickTime = 0;
    private boolean liveStarted = false;
    private InputMethodManager inputMethodManager;

    Handler handler;

    private Runnable hideTipsRunnable;

    LinearLayout bottomLayout;
    TextView shareTipsView;

    int roomId;
    String groupId;

    /**
     * Share codes come from onClick: 1 WeChat, 2 Moments, 3 Weibo, 4 QQ, 5 Qzone. The starting
     * value 0 matches no button, so the first click always takes the "different target" branch.
     */
    int lastShareTarget = 0;
    /** 分享按钮状态 */
    boolean shareTargetActive = false;

    String shareTitle = "";
    String shareContent = "";
    String shareImage = "";
    String shareUrl = "";

    /** 分享是否完成 */
    boolean pendingShare = false;
    /**
     * Once set, shareResumed is not reset in this class, so the share-done message is sent at most
     * once per instance.
     */
    boolean shareResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_release_live);

        activityContext = this;
        // The handler must exist before initViews, because the Weibo preselection there schedules
        // a tip hide and posts the keyboard task on it.
        initHandler();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initHandler() {
        handler = new Handler(new ReleaseLiveHandlerCallback(this));
    }

    @Override
    public void finish() {
        super.finish();
        // cancelHideTips runs before the handler field is nulled below, because it needs the
        // handler to remove its callbacks.
        cancelHideTips();
        dismissLoadingDialog();
        // When startLive has already launched the live screen, liveStarted is true and this close
        // transition is skipped.
        if (!liveStarted) {
            CommonUtils.applyTransition(this, 4);
        }
        if (handler != null) {
            handler.removeMessages(MSG_START_LIVE);
            handler.removeMessages(MSG_SHARE_DONE);
            handler.removeMessages(MSG_CLOSE);
            handler = null;
        }
    }

    private void cancelHideTips() {
        // Both the posted runnable and any queued MSG_SHARE_TIPS_HIDE message are removed.
        if (handler != null && hideTipsRunnable != null) {
            handler.removeCallbacks(hideTipsRunnable);
            handler.removeMessages(MSG_SHARE_TIPS_HIDE);
        }
    }

    private void initViews() {
        startButton = (Button) findViewById(R.id.activity_release_live_start_btn);
        closeButton = (Button) findViewById(R.id.activity_release_live_close_btn);
        titleEdit = (EditText) findViewById(R.id.activity_release_live_title);

        bottomLayout = (LinearLayout) findViewById(R.id.activity_release_live_bottom_layout);

        shareView = findViewById(R.id.activity_release_live_share_view);
        qqButton = (ImageView) shareView.findViewById(R.id.release_live_share_qq_btn);
        qzoneButton = (ImageView) shareView.findViewById(R.id.release_live_share_qzone_btn);
        wechatButton = (ImageView) shareView.findViewById(R.id.release_live_share_wechat_btn);
        wechatCircleButton = (ImageView) shareView
                .findViewById(R.id.release_live_share_wechat_circle_btn);
        weiboButton = (ImageView) shareView.findViewById(R.id.release_live_share_weibo_btn);
        shareTipsView = (TextView) shareView.findViewById(R.id.release_live_share_tips);

        // This single Runnable instance is what scheduleHideTips and cancelHideTips remove by
        // identity.
        hideTipsRunnable = new ReleaseLiveHideShareTipsTask(this);

        startButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        qqButton.setOnClickListener(this);
        qzoneButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        wechatCircleButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);

        if (MainApp.getInstance().getAppState() != null
                && MainApp.getInstance().getAppState().getUserInfo() != null) {
            userInfo = MainApp.getInstance().getAppState().getUserInfo();
        }

        roomService = MainApp.getInstance().getServiceManager();
        if (roomService != null && userInfo != null) {

            roomService.setUserId(userInfo.getUserId());
        }

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        /**
         * 默认是否分享到新浪微博
         */
        if (PrefsUtil.getBoolean(activityContext, "is_always_share_weibo",
                true)) {
            // The startup selection goes through onClick. lastClickTime is still 0, so the click
            // is not treated as rapid. It then sets lastClickTime, so a real tap within 300 ms of
            // creation is ignored. Since 3 differs from lastShareTarget 0, this path ends in
            // openShareTarget(3), which writes the preference back to true.
            onClick(weiboButton);
        }

        KeyboardUtils.addKeyboardListener(this, new ReleaseLiveKeyboardListener(this));

        if (handler != null) {
            // Showing the keyboard is posted with a 300 ms delay rather than called directly.
            handler.postDelayed(new ReleaseLiveShowKeyboardTask(this), 300);
        }
    }

    final void showKeyboard() {
        inputMethodManager.showSoftInput(titleEdit, InputMethodManager.SHOW_FORCED);
    }

    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);
    }

    private void onShareTargetChanged(int shareTarget) {
        shareTipsView.setVisibility(View.GONE);
        // The same target pressed while active is deselected. The same target pressed while
        // inactive is selected again. A different target replaces the current one.
        if (shareTarget == lastShareTarget) {
            if (shareTargetActive) {
                qqButton.setImageResource(R.drawable.selector_share_qq);
                qzoneButton.setImageResource(R.drawable.selector_share_qzone);
                wechatButton.setImageResource(R.drawable.selector_share_wechat);
                wechatCircleButton.setImageResource(R.drawable.selector_share_moment);
                weiboButton.setImageResource(R.drawable.selector_share_weibo);
                shareTargetActive = false;

                // An UNSPECIFIED spec of 0 lets the tip measure to its natural text size, so
                // getMeasuredWidth reflects the new text before the x position is computed.
                int width = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);

                // This first value uses the width from the previous measure and is overwritten in
                // each case below. Deselecting WeChat or Moments (1 or 2) resets the icons but
                // shows no tip.
                float halfWidth = ScreenUtils
                        .getScreenWidth(activityContext)
                        / 2
                        + ScreenUtils.dpToPx(56.0F)
                        - shareTipsView.getMeasuredWidth() / 2;

                // The tip is centred over a slot offset from screen centre: QQ +56 dp, Qzone +112
                // dp, Weibo -112 dp. For example, with a screen width of 1080 px, dpToPx(56) = 168
                // and a tip 300 px wide, the QQ tip's x is 540 + 168 - 150 = 558.
                if (shareTarget == 4) {
                    shareTipsView.setText(getString(R.string.share_qq_close));
                    shareTipsView.measure(width, height);
                    halfWidth = ScreenUtils
                            .getScreenWidth(activityContext)
                            / 2
                            + ScreenUtils.dpToPx(56.0F)
                            - shareTipsView.getMeasuredWidth() / 2;
                    shareTipsView.setX(halfWidth);
                    shareTipsView.setVisibility(View.VISIBLE);
                    scheduleHideTips();
                } else if (shareTarget == 5) {
                    shareTipsView
                            .setText(getString(R.string.share_qzone_close));
                    shareTipsView.measure(width, height);
                    halfWidth = ScreenUtils
                            .getScreenWidth(activityContext)
                            / 2
                            + ScreenUtils.dpToPx(56.0F)
                            * 2
                            - shareTipsView.getMeasuredWidth() / 2;
                    shareTipsView.setX(halfWidth);
                    shareTipsView.setVisibility(View.VISIBLE);
                    scheduleHideTips();
                } else if (shareTarget == 3) {
                    shareTipsView.setText(getString(R.string.share_sina_close));
                    shareTipsView.measure(width, height);
                    halfWidth = ScreenUtils
                            .getScreenWidth(activityContext)
                            / 2
                            - ScreenUtils.dpToPx(56.0F)
                            * 2
                            - shareTipsView.getMeasuredWidth() / 2;
                    shareTipsView.setX(halfWidth);
                    shareTipsView.setVisibility(View.VISIBLE);
                    // Deselecting Weibo clears the preference, so the next launch does not
                    // preselect it.
                    PrefsUtil.putBoolean(activityContext,
                            "is_always_share_weibo", false);
                    scheduleHideTips();
                }
            } else {
                openShareTarget(shareTarget);
            }
        } else {
            // Only one target may be active, so all icons are reset first. The Weibo preference is
            // cleared, and openShareTarget sets it back to true only if the new target is Weibo.
            qqButton.setImageResource(R.drawable.selector_share_qq);
            qzoneButton.setImageResource(R.drawable.selector_share_qzone);
            wechatButton.setImageResource(R.drawable.selector_share_wechat);
            wechatCircleButton.setImageResource(R.drawable.selector_share_moment);
            weiboButton.setImageResource(R.drawable.selector_share_weibo);
            PrefsUtil.putBoolean(activityContext,
                    "is_always_share_weibo", false);
            openShareTarget(shareTarget);
        }

    }

    private void scheduleHideTips() {
        // Removing the runnable first means repeated selections keep a single pending hide.
        handler.removeCallbacks(hideTipsRunnable);
        handler.postDelayed(hideTipsRunnable, TIPS_DISPLAY_MS);
    }

    private void openShareTarget(int shareTarget) {
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        // This centred default is used only for a target outside 1 to 5. Each known target
        // overwrites it with its own button offset: WeChat -56 dp, Moments 0.
        float halfWidth = ScreenUtils
                .getScreenWidth(activityContext)
                / 2
                - shareTipsView.getMeasuredWidth()
                / 2;

        if (shareTarget == 4) {
            qqButton.setImageResource(R.drawable.share_qq_press);
            shareTipsView.setText(getString(R.string.share_qq_open));
            shareTipsView.measure(width, height);
            halfWidth = ScreenUtils
                    .getScreenWidth(activityContext)
                    / 2
                    + ScreenUtils.dpToPx(56.0F)
                    - shareTipsView.getMeasuredWidth()
                    / 2;
        } else if (shareTarget == 5) {
            qzoneButton.setImageResource(R.drawable.share_qzonn_press);
            shareTipsView.setText(getString(R.string.share_qzone_open));
            shareTipsView.measure(width, height);
            halfWidth = ScreenUtils
                    .getScreenWidth(activityContext)
                    / 2
                    + ScreenUtils.dpToPx(56.0F)
                    * 2
                    - shareTipsView.getMeasuredWidth()
                    / 2;
        } else if (shareTarget == 1) {
            wechatButton.setImageResource(R.drawable.share_wechat_press);
            shareTipsView.setText(getString(R.string.share_weixin_open));
            shareTipsView.measure(width, height);
            halfWidth = ScreenUtils
                    .getScreenWidth(activityContext)
                    / 2
                    - ScreenUtils.dpToPx(56.0F)
                    - shareTipsView.getMeasuredWidth()
                    / 2;
        } else if (shareTarget == 2) {
            wechatCircleButton.setImageResource(R.drawable.share_moment_press);
            shareTipsView.setText(getString(R.string.share_weixin_open));
            shareTipsView.measure(width, height);
            halfWidth = ScreenUtils
                    .getScreenWidth(activityContext)
                    / 2
                    - shareTipsView.getMeasuredWidth()
                    / 2;
        } else if (shareTarget == 3) {
            weiboButton.setImageResource(R.drawable.share_weibo_press);
            shareTipsView.setText(getString(R.string.share_sina_open));
            shareTipsView.measure(width, height);
            halfWidth = ScreenUtils
                    .getScreenWidth(activityContext)
                    / 2
                    - ScreenUtils.dpToPx(56.0F)
                    * 2
                    - shareTipsView.getMeasuredWidth()
                    / 2;
            PrefsUtil.putBoolean(activityContext, "is_always_share_weibo", true);
        }

        // lastShareTarget is recorded and shareTargetActive set only here, after the icon and tip
        // for the new target are set up.
        lastShareTarget = shareTarget;
        shareTargetActive = true;

        shareTipsView.setX(halfWidth);
        shareTipsView.setVisibility(View.VISIBLE);
        scheduleHideTips();
    }

    @Override
    public void onClick(View v) {
        // Clicks less than 300 ms after the previous click are dropped before any button handling.
        if (isRapidClick(300)) {
            return;
        }
        switch (v.getId()) {
            case R.id.activity_release_live_start_btn:
                // The hosting flag is set before the room request is sent, and the title is read
                // at the moment start is pressed.
                MainApp.getInstance().setHosting(true);
                liveTitle = titleEdit.getText().toString();
                hideKeyboard();
                showLoadingDialog(getString(R.string.creating_room_tips));
                createRoom();
                break;
            case R.id.activity_release_live_close_btn:
                hideKeyboard();
                onBackPressed();
                break;
            case R.id.release_live_share_wechat_circle_btn:
                // The WeChat buttons check for the WeChat package and the QQ buttons for the QQ
                // package. When the app is absent, a toast is shown and the selection is left
                // unchanged. Weibo has no such check.
                if (!CommonUtils.isAppInstalled(this,
                        "com.tencent.mm")) {
                    CommonUtils.showToast(this,
                            getString(R.string.share_no_weixin), 0);
                    break;
                }
                onShareTargetChanged(2);
                break;
            case R.id.release_live_share_wechat_btn:
                if (!CommonUtils.isAppInstalled(this,
                        "com.tencent.mm")) {
                    CommonUtils.showToast(this,
                            getString(R.string.share_no_weixin), 0);
                    break;
                }
                onShareTargetChanged(1);
                break;

            case R.id.release_live_share_weibo_btn:
                onShareTargetChanged(3);
                break;
            case R.id.release_live_share_qq_btn:
                if (!CommonUtils.isAppInstalled(this,
                        "com.tencent.mobileqq")) {
                    CommonUtils.showToast(this,
                            getString(R.string.share_no_qq), 0);
                    break;
                }
                onShareTargetChanged(4);
                break;
            case R.id.release_live_share_qzone_btn:
                if (!CommonUtils.isAppInstalled(this,
                        "com.tencent.mobileqq")) {
                    CommonUtils.showToast(this,
                            getString(R.string.share_no_qq), 0);
                    break;
                }
                onShareTargetChanged(5);
                break;
            default:
                break;
        }

    }

    public void createRoom() {
        // The room is requested with the title captured in onClick, which may be an empty string.
        // The response is handled by the callback object.
        ApiClient.getInstance().createRoom(new ReleaseLiveRoomCallback(this), liveTitle);
    }

    /**
     * 开启直播
     */
    final void startLive(int roomId) {
        // When offline, only a toast is shown and the loading dialog is closed. The hosting flag
        // set in onClick is not changed here.
        if (NetworkUtils.isNetworkAvailable(activityContext)) {
            // The user is looked up again in case none was available when initViews ran.
            if (userInfo == null
                    && MainApp.getInstance().getAppState() != null
                    && MainApp.getInstance().getAppState().getUserInfo() != null) {
                userInfo = MainApp.getInstance().getAppState().getUserInfo();
            }
            if (userInfo != null) {

                // The roomId parameter, not the roomId field, is passed to the launcher.
                ActivityLauncher
                        .startAvWithRoom(this, roomId,
                                groupId, userInfo.getUserId(), groupMessages, null,
                                3, true);

                hideKeyboard();
                // liveStarted is set before finish so that finish skips the close transition.
                liveStarted = true;
                finish();
            }
        } else {
            CommonUtils.showToast(activityContext,
                    getString(R.string.check_cur_net_tips), 0);
            dismissLoadingDialog();
        }
    }

    private void showLoadingDialog(String text) {
        loadingDialog = DialogUtil.showLoadingDialog(activityContext, text);
    }

    final void dismissLoadingDialog() {
        DialogUtil.dismissDialog(activityContext, loadingDialog);
    }

    private boolean isRapidClick(int limit) {
        // Every call updates lastClickTime, even for a rejected click, so clicks at 0, 200 and 400
        // ms reject both later ones, since each gap is 200 ms.
        long cur = System.currentTimeMillis() - lastClickTime;
        lastClickTime = System.currentTimeMillis();
        return cur < limit;
    }

    /**
     * The share callback is created together with the activity instance and is bound to it.
     */
    ResultCallbacks.ShareCallback shareCallback = new ReleaseLiveShareListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        Logger.logError(TAG, "onResume");
        // The handler check stops the message once finish has nulled the handler. shareResumed
        // keeps a later resume from sending it again.
        if (handler != null && pendingShare
                && !shareResumed) {
            shareResumed = true;
            handler.sendEmptyMessage(ReleaseLiveActivity.MSG_SHARE_DONE);
            Logger.logError(TAG, "分享完成，跳转AvActivity");
        }
    }
}
