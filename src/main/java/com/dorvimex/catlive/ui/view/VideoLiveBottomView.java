/*
 * Bottom bar of a live video screen with two rows that swap with each other. The first is a button
 * row (comment, exit, like or camera, share); the second is a message row with an input, a send
 * button and a barrage toggle. One onClick switch routes every click to an optional Listener, and
 * the comment button swaps in the message row and opens the keyboard. Sending rejects blank text.
 * In barrage mode it also checks the balance against DanmuInfo's price and cuts the text to 30
 * characters before calling onSendMessage. The price check runs only once setDanmuInfo has
 * supplied a non-null DanmuInfo.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.DanmuInfo;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * 视频直播底部菜单栏
 */
public class VideoLiveBottomView extends RelativeLayout implements View.OnClickListener {
    // 点赞按钮模式
    public static final int LIKE_MODE = 1;
    /**
     * LIKE_MODE and CAMERA_MODE choose the like button's drawable and which listener method it
     * calls. Any other mode keeps the layout's background and makes the button do nothing.
     */
    public static final int CAMERA_MODE = 2;

    /**
     * NORMAL_MODE and DANMU_MODE are the input modes passed to onSendMessage. NORMAL_MODE shares
     * the value 1 with LIKE_MODE, but the two are held in separate fields.
     */
    public static final int NORMAL_MODE = 1;
    public static final int DANMU_MODE = 4;
    // 视图成员
    private RelativeLayout btnLayout;
    private Button commentButton;
    private Button exitButton;
    private Button likeButton;
    private Button shareButton;
    private RelativeLayout sendMsgLayout;
    private Button sendButton;
    EditText inputView;
    private Button barrageButton;
    /**
     * Starts as normal input. The barrage button toggles it, and setDanmuInfo(null) forces it back
     * to normal.
     */
    private int inputMode = NORMAL_MODE;
    /**
     * Null until setDanmuInfo gets a non-null value. A later null call hides the barrage button
     * but keeps the previous value here.
     */
    private DanmuInfo danmuInfo;
    /**
     * Compared with the barrage price before a barrage is sent; 0 until setBalance is called.
     */
    private int balance;
    // 渲染成员
    private LayoutInflater inflater;
    private View bottomView;
    // 功能对象
    Context context;
    // 状态成员
    private int mode = -1;
    /**
     * Package-private, so other code in this package can set it; isInitialized only reads it.
     */
    boolean initialized = false;
    // 对话框
    Dialog rechargeDialog;

    public VideoLiveBottomView(Context context, int mode) {
        this(context, null, mode);
    }

    /**
     * mode must be stored before initViews, because initViews picks the like button's background
     * from it.
     */
    public VideoLiveBottomView(Context context, AttributeSet attrs, int mode) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout to this view, so bottomView is this
        // view itself.
        bottomView = inflater.inflate(R.layout.video_live_bottom_view, this);
        btnLayout = (RelativeLayout) bottomView.findViewById(R.id.video_live_btn_layout);
        commentButton = (Button) bottomView.findViewById(R.id.video_live_bottom_comment);
        exitButton = (Button) bottomView.findViewById(R.id.video_live_bottom_exit);
        likeButton = (Button) bottomView.findViewById(R.id.video_live_bottom_like);
        shareButton = (Button) bottomView.findViewById(R.id.video_live_bottom_share);
        sendMsgLayout = (RelativeLayout) bottomView.findViewById(R.id.video_live_sendmsg_layout);
        sendButton = (Button) bottomView.findViewById(R.id.video_live_bottom_send);
        inputView = (EditText) bottomView.findViewById(R.id.video_live_bottom_input);
        barrageButton = (Button) bottomView.findViewById(R.id.video_live_bottom_barrage);
        // btnLayout is clickable itself, so taps on the row outside its buttons reach
        // onBtnLayoutClick.
        btnLayout.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        barrageButton.setOnClickListener(this);
        updateLikeBackground();
    }

    private void updateLikeBackground() {
        if (mode == LIKE_MODE) {
            likeButton.setBackgroundResource(R.drawable.video_live_like_selector);
        } else if (mode == CAMERA_MODE) {
            likeButton.setBackgroundResource(R.drawable.video_live_camera_selector);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_live_btn_layout:
                if (listener != null) {
                    listener.onBtnLayoutClick();
                }
                break;
            case R.id.video_live_bottom_comment:
                // The message row is shown and focused before the listener is told, so the
                // listener sees the input already active.
                showSendMsgLayout();
                focusInput();
                if (listener != null) {
                    listener.onCommentClick();
                }
                break;
            case R.id.video_live_bottom_exit:
                if (listener != null) {
                    listener.onExitClick();
                }
                break;
            case R.id.video_live_bottom_like:
                if (mode == LIKE_MODE) {
                    if (listener != null) {
                        listener.onLikeClick();
                    }
                } else if (mode == CAMERA_MODE) {
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                }
                break;
            case R.id.video_live_bottom_share:
                if (listener != null) {
                    listener.onShareClick();
                }
                break;
            case R.id.video_live_bottom_send:
                // Whitespace-only text counts as empty; it only shows a toast and leaves the input
                // as is.
                String input = inputView.getText().toString();
                if (input.trim().isEmpty()) {
                    CommonUtils.showToast(context, context.getString(R.string.msg_empty_tips), Toast.LENGTH_SHORT);
                } else if (listener != null) {
                    if (inputMode == DANMU_MODE) {
                        // 判断弹幕余额是否够
                        if (danmuInfo != null && balance < danmuInfo.getPrice()) {
                            showRechargeDialog(context.getString(R.string.ungold_send_dm_tips));
                            break;
                        }

                        // The cut matches the 30-character filter of barrage mode and also covers
                        // text typed before that filter was set. For example, a 50-character
                        // message is sent as its first 30 characters.
                        if (input.length() > 30) {
                            input = input.substring(0, 30);
                        }
                    }

                    listener.onSendMessage(input, inputMode);
                    // The input is cleared only after the text has been handed to the listener.
                    inputView.setText("");
                }
                break;
            case R.id.video_live_bottom_barrage:
                // Turning barrage on caps input at 30 characters and shows the DanmuInfo
                // description as the hint. Turning it off restores the 140-character cap and the
                // default hint.
                if (inputMode == NORMAL_MODE) {
                    // 切换到弹幕输入模式
                    inputMode = DANMU_MODE;
                    barrageButton.setBackgroundResource(R.drawable.dm_bg_open);
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                    if (danmuInfo != null) {
                        inputView.setHint(danmuInfo.getDesc());
                    }
                } else if (inputMode == DANMU_MODE) {
                    // 切换到普通输入模式
                    inputMode = NORMAL_MODE;
                    barrageButton.setBackgroundResource(R.drawable.dm_bg_close);
                    inputView.setHint(context.getString(R.string.msg_input_tips));
                    inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
                }
                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is built only when none exists or the old one is no longer showing, so a
     * visible dialog is never replaced.
     */
    private void showRechargeDialog(String title) {
        if (rechargeDialog == null || !rechargeDialog.isShowing()) {
            rechargeDialog = DialogUtil.createDialog(context, title, "",
                    context.getString(R.string.custom_dialog_cancel), new VideoLiveRechargeCancelListener(this),
                    context.getString(R.string.custom_dialog_recharge), new VideoLiveBottomClickListener(this));
        }
    }

    /**
     * Null hides the barrage button and forces normal input, so barrage mode cannot be entered
     * again; the stored DanmuInfo itself is kept.
     */
    public void setDanmuInfo(DanmuInfo danmuInfo) {
        if (danmuInfo == null) {
            barrageButton.setVisibility(View.GONE);
            inputMode = NORMAL_MODE;
        } else {
            barrageButton.setVisibility(View.VISIBLE);
            this.danmuInfo = danmuInfo;
        }
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The rows swap with INVISIBLE rather than GONE, so the hidden row still takes its layout
     * space.
     */
    public void showSendMsgLayout() {
        sendMsgLayout.setVisibility(View.VISIBLE);
        btnLayout.setVisibility(View.INVISIBLE);
    }

    public void showBtnLayout() {
        btnLayout.setVisibility(View.VISIBLE);
        sendMsgLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The focusable flags must be set before requestFocus, or the request is ignored. The keyboard
     * task runs 100 ms later on the UI thread.
     */
    public void focusInput() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        inputView.postDelayed(new VideoLiveBottomShowKeyboardTask(this), 100);
    }

    /**
     * Registers a VideoLiveKeyboardListener on the container's view tree, which is notified on
     * each global layout pass. Each call registers one more listener.
     */
    public void setupLayoutListener(View container, View parent) {
        ViewTreeObserver observer = container.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new VideoLiveKeyboardListener(this, container, parent);
        observer.addOnGlobalLayoutListener(listener);
    }

    public void onShare() {
    }

    private Listener listener;

    /**
     * Callbacks for the bar's actions. onSendMessage receives the text, cut to 30 characters in
     * barrage mode, together with NORMAL_MODE or DANMU_MODE.
     */
    public interface Listener {
        void onBtnLayoutClick();

        void onCommentClick();

        void onExitClick();

        void onLikeClick();

        void onCameraClick();

        void onShareClick();

        void onSendMessage(String message, int mode);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
