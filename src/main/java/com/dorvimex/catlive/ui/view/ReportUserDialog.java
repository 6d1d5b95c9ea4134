/*
 * Shows a user's profile card in a dialog with follow, mute and report actions, plus a second card
 * reached by a 3D flip. onCreate builds the Handler before initViews, because the profile request
 * started there posts MSG_SHOW_INFO to it when it returns. initViews binds the passed profile at
 * once and then fetches a fresh one. Follow, mute and report each send an ApiClient request, and
 * their callback objects write results back into the package-visible fields here. The front card
 * (manageView) and back card (reportView) swap visibility partway through each flip through
 * delayed runnables, and dismissDialog cancels the avatar requests.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.ScreenUtils;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

public class ReportUserDialog extends Dialog implements View.OnClickListener {

    /**
     * Codes that ReportHandlerCallback dispatches on; the callbacks post the literal 1, which is
     * MSG_SHOW_INFO.
     */
    static final int MSG_SHOW_INFO = 1;
    static final int MSG_RESTORE_SCALE = 2;
    static final int MSG_NOOP = 3;

    /**
     * Sent as the action argument of muteUser; bindUserInfo picks one per user from the app-wide
     * muted id list.
     */
    static final int MODE_MUTE = 1;
    static final int MODE_UNMUTE = 2;

    /**
     * Which card faces the user; flipCard toggles it and dismissDialog resets it to STATE_FRONT.
     */
    private static final int STATE_FRONT = 0;
    private static final int STATE_BACK = 1;

    private static final int DEFAULT_HEIGHT_DP = 580;
    /**
     * Flip length; the scale animations and the mid-flip visibility swap each take 500 × 0.58 =
     * 290 ms.
     */
    private static final int ANIMATION_DURATION = 500; // in ms

    /**
     * Used by every callback for strings, toasts and error tips.
     */
    Context context;

    /**
     * Created in onCreate; the callbacks, the flip's end listener and the delayed visibility swaps
     * all post to it.
     */
    Handler mHandler;

    /**
     * Passed unchanged to changeAttention and muteUser.
     */
    int targetType;

    /**
     * manageView is the front card and reportView the back card; ShowCardViewRunnable and
     * ShowReportViewRunnable swap their visibility.
     */
    RelativeLayout manageView;
    RelativeLayout reportView;

    private View mLayout;
    private RoundRectImageView avatar;
    private TextView name;
    private TextView level;
    private TextView catNum;
    private TextView location;
    private TextView comment;
    private TextView concernCount;
    private TextView fansCount;
    private TextView gold;
    private TextView income;
    private TextView concern;
    private RelativeLayout concernBtn;
    private ImageView sex;

    private TextView supervise;
    private ImageView closeManageView;
    private TextView talk;

    private ImageView closeRepoView;
    private TextView report;
    private TextView talk_rep;

    private int flipState = STATE_FRONT;

    /**
     * Recomputed on every bindUserInfo; muteUser sends it and MuteCallback reads it to pick the
     * toast text.
     */
    int actionMode = MODE_MUTE;

    /**
     * Replaced by UserInfoCallback2 and FollowCallback with fresh profiles before each rebind.
     */
    UserProfile userInfo;
    // 不要加final属性
    UserProfile selfInfo;
    /**
     * True from start to end of animateScale's set; ReportHandlerCallback skips a restore while it
     * is set.
     */
    boolean animating = false;

    /**
     * Collects this dialog's avatar requests so that dismissDialog can cancel all of them at once.
     */
    private ImageRequestQueue imageLoader = new ImageRequestQueue();

    private View emptyView;
    /**
     * Stays 0 until the first showSuperviseView, so the back card's height and padding are set
     * only once.
     */
    private int cardHeight = 0;
    /**
     * Muted id list, refreshed from MainApp in bindUserInfo and from the response in MuteCallback.
     */
    String[] mMuteUsersId;

    /**
     * Starts at 0, so the first follow tap is never treated as a double click.
     */
    private long lastClickTime = 0;

    public ReportUserDialog(Context context, UserProfile user, int target) {
        super(context, R.style.custom_msg_dialog);
        this.context = context;
        this.userInfo = user;
        this.targetType = target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
        initViews();


        // Window width is the screen width minus 40 dp; for example, 1080 px with dpToPx(40) at
        // 120 px gives 960 px.
        getWindow().setLayout(ScreenUtils.screenWidth - ScreenUtils.dpToPx(40), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    private void initHandler() {
        mHandler = new Handler(new ReportHandlerCallback(this));
    }

    /**
     * Refreshes every card field from userInfo and sets the mute button text, so it can run again
     * on each refresh. actionMode is reset to MODE_MUTE and becomes MODE_UNMUTE only if userInfo's
     * id appears in the app-wide muted list; a null or empty list leaves MODE_MUTE.
     */
    final void bindUserInfo() {
        mMuteUsersId = MainApp.getInstance().getMutedUserIds();
        actionMode = MODE_MUTE;

        if (null != mMuteUsersId && mMuteUsersId.length > 0) {
            // The loop keeps going after a match; duplicate ids give the same result.
            for (int i = 0; i < mMuteUsersId.length; i++) {
                if (userInfo.getUserId().equals(mMuteUsersId[i])) {
                    actionMode = MODE_UNMUTE;
                }
            }
        }
        if (actionMode == MODE_MUTE) {
            talk_rep.setText(context.getString(R.string.mute_title));
        } else if (actionMode == MODE_UNMUTE) {
            talk_rep.setText(context.getString(R.string.dismute_title));
        }

        if (null != userInfo) {

            // Uses default_photo as the placeholder, and isRound false makes the listener set the
            // bitmap directly.
            loadAvatar(avatar, userInfo.getAvatarUrl(), R.drawable.default_photo, false);

            name.setText(userInfo.getName());
            int num = userInfo.getLevel();
            level.setText(num + "");
            // 设置背景
            level.setBackgroundResource(CommonUtils
                    .getLevelBackground(num));

            if (userInfo.getSex() == UserProfile.SEX_BOY) {
                sex.setImageResource(R.drawable.ic_male);
            } else {
                sex.setImageResource(R.drawable.ic_female);
            }

            // Only IS_ATTENTION_FALSE gets the follow label and style; any other value shows the
            // followed label, and the button goes transparent and unclickable.
            if (userInfo.isAttention() == UserProfile.IS_ATTENTION_FALSE) {
                concern.setText("关注");
                concern.setTextColor(Color.parseColor("#fa7298"));
                Drawable drawable = context.getResources().getDrawable(
                        R.drawable.btn_concern);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                concern.setCompoundDrawables(drawable, null, null, null);
            } else {
                concern.setText("已关注");
                concern.setTextColor(Color.parseColor("#9b9b9b"));
                Drawable drawable = context.getResources().getDrawable(
                        R.drawable.btn_cancel_concern);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                concern.setCompoundDrawables(drawable, null, null, null);
                concernBtn.setBackgroundResource(R.drawable.transparent_bg);
                concernBtn.setClickable(false);
            }
            concernCount.setText("关注"
                    + CommonUtils.formatCount(userInfo.getAttentionCount()));
            fansCount.setText("粉丝"
                    + CommonUtils.formatCount(userInfo.getFansCount()));

            gold.setText(context
                    .getString(R.string.report_send_gold_pre_title)
                    + CommonUtils.formatCount(userInfo.getAllConsume()));
            income.setText(context
                    .getString(R.string.report_income_pre_title)
                    + CommonUtils.formatCount(userInfo.getAllIncome()));

            comment.setText(userInfo.getComment());
            // catNum collapses with GONE but location uses INVISIBLE, so an empty location still
            // keeps its space in the layout.
            if (null == userInfo.getNameNum() || userInfo.getNameNum().isEmpty()) {
                catNum.setVisibility(View.GONE);
            } else {
                catNum.setVisibility(View.VISIBLE);
                catNum.setText("猫耳号:" + userInfo.getNameNum());
            }

            if (null == userInfo.getLocation() || userInfo.getLocation().isEmpty()) {
                location.setVisibility(View.INVISIBLE);
            } else {
                location.setVisibility(View.VISIBLE);
                location.setText(userInfo.getLocation());
            }

            // Caps a long name at the screen width minus 100 dp.
            int max = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(100);
            name.setMaxWidth(max);
        }
    }

    /**
     * Inflates the layout and looks up every view, then sets visibility from the signed-in user.
     * It binds the passed profile, attaches click listeners and finally requests a fresh profile.
     */
    private void initViews() {
        mLayout = getLayoutInflater().inflate(R.layout.report_view, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mLayout.setLayoutParams(lp);
        setContentView(mLayout, lp);
        gold = (TextView) mLayout.findViewById(R.id.report_user_use_gold);
        income = (TextView) mLayout.findViewById(R.id.report_user_income);
        avatar = (RoundRectImageView) mLayout.findViewById(R.id.report_user_pic);
        name = (TextView) mLayout.findViewById(R.id.report_user_name);
        catNum = (TextView) mLayout.findViewById(R.id.report_user_catnum);
        location = (TextView) mLayout.findViewById(R.id.report_user_location);
        comment = (TextView) mLayout.findViewById(R.id.report_user_comment);
        supervise = (TextView) mLayout.findViewById(R.id.report_view_supervise_btn);
        closeManageView = (ImageView) mLayout.findViewById(R.id.manage_view_close_btn);
        talk = (TextView) mLayout.findViewById(R.id.manage_view_supervise_btn);
        closeRepoView = (ImageView) mLayout.findViewById(R.id.report_view_close_btn);
        level = (TextView) mLayout.findViewById(R.id.report_user_level);
        report = (TextView) mLayout.findViewById(R.id.report_view_report_btn);
        talk_rep = (TextView) mLayout.findViewById(R.id.report_talk_btn);
        sex = (ImageView) mLayout.findViewById(R.id.report_user_sex);
        concernCount = (TextView) mLayout.findViewById(R.id.report_user_concern);// 关注数量
        fansCount = (TextView) mLayout.findViewById(R.id.report_user_fans);
        concern = (TextView) mLayout.findViewById(R.id.report_concern_text);
        concernBtn = (RelativeLayout) mLayout.findViewById(R.id.report_concern_btn);
        manageView = (RelativeLayout) mLayout.findViewById(R.id.report_view_manage_view);
        reportView = (RelativeLayout) mLayout.findViewById(R.id.report_view_report_view);

        // selfInfo stays null without an app state or its user info, and both own-card checks
        // below are then skipped, leaving visibility as inflated.
        if (MainApp.getInstance().getAppState() != null) {
            if (MainApp.getInstance().getAppState().getUserInfo() != null) {
                selfInfo = MainApp.getInstance().getAppState().getUserInfo();
            }

        }
        // While hosting, the talk button is hidden on one's own card and otherwise labelled as the
        // manage action; viewers see it labelled as report.
        if (MainApp.getInstance().isHosting()) {
            if (null != selfInfo) {
                if (selfInfo.getUserId().equals(userInfo.getUserId())) {
                    talk.setVisibility(View.GONE);
                } else {
                    talk.setVisibility(View.VISIBLE);
                }
            }
            talk.setText(context.getString(R.string.report_manage_title));
        } else {
            talk.setText(context.getString(R.string.report_btn));
        }

        if (null != selfInfo && null != userInfo) {
            if (selfInfo.getUserId().equals(userInfo.getUserId())) {
                concernBtn.setVisibility(View.GONE);
            } else {
                concernBtn.setVisibility(View.VISIBLE);
            }
        }

        // A corner radius of 0 keeps the avatar square.
        avatar.setCornerRadius(0);

        bindUserInfo();

        // add listeners
        talk.setOnClickListener(this);
        closeManageView.setOnClickListener(this);
        supervise.setOnClickListener(this);
        closeRepoView.setOnClickListener(this);
        report.setOnClickListener(this);
        talk_rep.setOnClickListener(this);
        concernBtn.setOnClickListener(this);

        // Runs last, after every view exists; the response reaches the card only through the
        // Handler message.
        loadUserInfo();
    }

    /**
     * Requests the profile again by id. UserInfoCallback2 replaces userInfo on success; on an
     * error the passed profile stays shown.
     */
    private void loadUserInfo() {
        if (null != userInfo) {
            ApiClient.getInstance().getUserInfo(new UserInfoCallback2(this), userInfo.getUserId());
        }
    }

    @Override
    public void onBackPressed() {
        dismissDialog();
    }

    /**
     * Cancels every avatar request collected in imageLoader, resets flipState and dismisses; the
     * back press, both close buttons and the mute and report callbacks use it.
     */
    public void dismissDialog() {
        if (null != imageLoader) {
            imageLoader.cancelAll();
        }
        flipState = STATE_FRONT;

        dismiss();
    }


    /**
     * Rotates both cards about Y together for 500 ms: the facing card turns 0→180 and the other
     * −180→0. flipState toggles at once, and a runnable posted for 290 ms later (500 × 0.58) swaps
     * which card is visible partway through the turn.
     */
    private void flipCard() {
        AnimatorSet as = new AnimatorSet();
        as.setDuration(ANIMATION_DURATION);
        as.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // bring the shrunk cards back to full size once the flip is done
                mHandler.sendEmptyMessage(MSG_RESTORE_SCALE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        if (flipState == STATE_FRONT) {
            flipState = STATE_BACK;
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(manageView,
                    "rotationY", 0.0F, 180.0F);

            ObjectAnimator anim2 = ObjectAnimator.ofFloat(reportView,
                    "rotationY", -180.0F, 0.0F);

            as.playTogether(anim1, anim2);
            mHandler.postDelayed(new ShowReportViewRunnable(this)
                    , (long) (ANIMATION_DURATION * 0.58f));
        } else if (flipState == STATE_BACK) {
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(reportView,
                    "rotationY", 0.0F, 180.0F);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(manageView,
                    "rotationY", -180.0F, 0.0F);
            as.playTogether(anim1, anim2);

            flipState = STATE_FRONT;
            mHandler.postDelayed(new ShowCardViewRunnable(this)
                    , (long) (ANIMATION_DURATION * 0.58f));

        }

        as.start();
    }


    /**
     * On the first call only, it copies manageView's measured height onto reportView and
     * bottom-pads reportView by half of (height − 72 dp). For example, 600 px with 72 dp as 216 px
     * gives (600 − 216) / 2 = 192 px. It then shrinks both cards to half size and starts the flip,
     * which posts the scale-back when it ends.
     */
    private void showSuperviseView() {

        // fix the height of the two views
        if (cardHeight == 0) {
            cardHeight = manageView.getMeasuredHeight();
            int deltaH = cardHeight - ScreenUtils.dpToPx(84);

            int padding = 0;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) reportView
                    .getLayoutParams();
            lp.height = cardHeight;
            reportView.setLayoutParams(lp);
            padding = (lp.height - ScreenUtils.dpToPx(72)) / 2;

            reportView.setPadding(0, 0, 0, padding);
        }

        animating = false;
        animateScale(1.0f, 0.5f);
        flipCard();
    }


    /**
     * Scales both cards on X and Y over 290 ms. Each animator lists the target twice, and the
     * values are spaced evenly, so the scale reaches the target at 145 ms and holds there until
     * the end.
     */
    final void animateScale(float from, float to) {
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(reportView,
                "scaleX", from, to, to);
        ObjectAnimator anim1_0 = ObjectAnimator.ofFloat(reportView,
                "scaleY", from, to, to);


        ObjectAnimator anim2 = ObjectAnimator.ofFloat(manageView,
                "scaleX", from, to, to);
        ObjectAnimator anim2_0 = ObjectAnimator.ofFloat(manageView,
                "scaleY", from, to, to);


        as.setDuration((long) (ANIMATION_DURATION * 0.58f));
        as.playTogether(anim1, anim1_0, anim2, anim2_0);
        as.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        as.start();
    }

    @Override
    public void onClick(View view) {
        // The supervise button flips and the report button reports; talk_rep mutes or unmutes by
        // the current actionMode; the follow button ignores quick repeat taps; both close buttons
        // dismiss.
        switch (view.getId()) {
            case R.id.report_view_supervise_btn: {
                showSuperviseView();
            }
            break;
            case R.id.report_view_report_btn: {
                reportUser();
            }
            break;
            // The same button flips to the report card for the host and reports at once for
            // viewers.
            case R.id.manage_view_supervise_btn: {
                if (userInfo != null) {
                    if (MainApp.getInstance().isHosting()) {
                        showSuperviseView();
                    } else {
                        reportUser();
                    }
                }
            }
            break;
            case R.id.report_talk_btn: {
                muteUser();
            }
            break;
            case R.id.report_concern_btn: {
                // A tap within 300 ms of the previous one is dropped. Every tap resets the timer,
                // dropped or not, so steady fast tapping sends only the first follow.
                if (isDoubleClick(300)) {

                } else {
                    followUser();
                }
            }
            break;
            case R.id.manage_view_close_btn:
            case R.id.report_view_close_btn:
            {
                dismissDialog();
            }
            break;

            default: {
            }
            break;
        }
    }

    /**
     * Sends a follow, action 1, only when the profile is not already marked IS_ATTENTION_TRUE;
     * FollowCallback applies the result.
     */
    private void followUser() {
        if (userInfo != null) {
            if (userInfo.isAttention() != UserProfile.IS_ATTENTION_TRUE) {
                ApiClient.getInstance().changeAttention(new FollowCallback(this), userInfo.getUserId(), 1, targetType);
            }
        }
    }

    private void muteUser() {
        // Sends mute or unmute according to the actionMode set by the last bindUserInfo.
        ApiClient.getInstance().muteUser(new MuteCallback(this), userInfo.getUserId(), actionMode, targetType);
    }

    private void reportUser() {
        ApiClient.getInstance().reportUser(new ReportCallback(this), userInfo.getUserId());
    }

    /**
     * Stores the URL as the view's tag before loading; AvatarLoadListener compares it with the
     * response URL, so a response for any other URL only sets the placeholder. The request is kept
     * in imageLoader so that it can be cancelled.
     */
    private void loadAvatar(ImageView view, String avatarUrl,
                                   int defaultImgResId, boolean isRound) {
        view.setTag(avatarUrl);

        ImageRequest req = ImageLoader.getInstance()
                .loadImage(avatarUrl, new AvatarLoadListener(this, view, defaultImgResId, isRound), true, false);

        imageLoader.add(req);
    }


    /**
     * Returns whether fewer than mill ms have passed since the previous call, then records the
     * time; for example, taps at 1000 and 1200 ms give 200 < 300, which is true.
     */
    private boolean isDoubleClick(int mill) {
        long curClickTime = System.currentTimeMillis();
        long delt = curClickTime - lastClickTime;
        lastClickTime = System.currentTimeMillis();
        return delt < mill;
    }
}
