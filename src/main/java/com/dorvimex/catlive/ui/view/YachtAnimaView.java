/*
 * Plays a yacht gift animation as a series of animator sets, with an end listener attached to each
 * set. playGiftAnimation sets the sender and gift caption and calls showWaves, which raises two
 * wide wave images from 230dp below. moveWaves drifts the waves sideways for 10.2 seconds.
 * showShip and hideShip slide the ship and caption in from the left and out to the right over 5
 * seconds each, and hideWaves lowers the waves again. The attached listeners decide which step
 * runs next.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.Gift;
import com.dorvimex.catlive.utils.ScreenUtils;
import com.dorvimex.catlive.view.widget.StrokeTextView;

/**
 * 表示游艇动画视图控件
 */
public class YachtAnimaView extends LinearLayout {

    // 视图成员
    private View rootView;
    ImageView waveOne;
    ImageView waveTwo;
    ImageView shipView;
    StrokeTextView giftCommentView;
    // 渲染成员
    private LayoutInflater inflater;
    private Context context;
    // 状态成员
    protected boolean isPlaying = false;
    // 坐标成员
    private int screenWidth;
    /**
     * startX is half a screen width to the left, and endX lies 0.3 screen widths to the right of
     * it. For example, a 1080 px screen gives -540 and -216.
     */
    private int startX, endX;

    public YachtAnimaView(Context context) {
        this(context, null);
    }

    public YachtAnimaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    public YachtAnimaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        rootView = inflater.inflate(R.layout.yacht_animation, this);
        waveOne = (ImageView) rootView.findViewById(R.id.wave_1);
        waveTwo = (ImageView) rootView.findViewById(R.id.wave_2);
        shipView = (ImageView) rootView.findViewById(R.id.ship);
        giftCommentView = (StrokeTextView) rootView.findViewById(R.id.gift_comment);
        // 修改背景尺寸
        screenWidth = ScreenUtils.getScreenWidth(context);
        // The waves are made 1.5 and 1.8 screen widths wide; for example, a 1080 px screen gives
        // 1620 and 1944 px.
        ViewGroup.LayoutParams params = waveOne.getLayoutParams();
        params.width = (int) (screenWidth * 1.5);
        waveOne.setLayoutParams(params);
        params = waveTwo.getLayoutParams();
        params.width = (int) (screenWidth * 1.8);
        waveTwo.setLayoutParams(params);
        // 修改波浪移动终点坐标
        startX = -(screenWidth / 2);
        endX = (int) (startX + screenWidth * 0.3);
    }

    // 播放游艇动画
    public void playGiftAnimation(Gift gift) {
        // Marked as playing before the caption and waves are set up.
        isPlaying = true;
        // 显示消息
        giftCommentView.setText(gift.getSenderName() + " " + gift.getGiftName());
        // 显示波浪
        showWaves();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /******************************************* 波浪动画 *****************************************/

    // 播放出现动画
    public void showWaves() {
        // The waves rise from 230dp below to their laid-out position in 500 ms. The translationX
        // animators run from startX to startX, so they move nothing; they hold both waves at
        // startX during the rise, which is where moveWaves starts.
        float dis = ScreenUtils.dpToPx(230);
        ObjectAnimator waveOneTrans = ObjectAnimator.ofFloat(waveOne, "translationY", dis, 0);
        ObjectAnimator waveTwoTrans = ObjectAnimator.ofFloat(waveTwo, "translationY", dis, 0);
        ObjectAnimator waveOneOffsetX = ObjectAnimator.ofFloat(waveOne, "translationX", startX, startX);
        ObjectAnimator waveTwoOffsetX = ObjectAnimator.ofFloat(waveTwo, "translationX", startX, startX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(waveOneTrans).with(waveTwoTrans).with(waveOneOffsetX).with(waveTwoOffsetX);
        animatorSet.setDuration(500);
        animatorSet.addListener(new YachtFadeEndListener(this));
        animatorSet.start();
    }

    // 播放移动动画
    final void moveWaves() {
        // Both waves drift from startX to endX over 10.2 seconds, a shift of 0.3 screen widths to
        // the right.
        ObjectAnimator waveOneOffsetX = ObjectAnimator.ofFloat(waveOne, "translationX", startX, endX);
        ObjectAnimator waveTwoOffsetX = ObjectAnimator.ofFloat(waveTwo, "translationX", startX, endX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(waveOneOffsetX).with(waveTwoOffsetX);
        animatorSet.setDuration(10200);
        animatorSet.addListener(new YachtHideListener(this));
        animatorSet.start();
    }

    /******************************************* 游艇动画 *****************************************/

    // 展示游艇
    final void showShip() {
        // 开启硬件加速
        shipView.setLayerType(LAYER_TYPE_HARDWARE, null);
        giftCommentView.setLayerType(LAYER_TYPE_HARDWARE, null);
        // 显示出游艇视图
        shipView.setVisibility(VISIBLE);
        giftCommentView.setVisibility(VISIBLE);
        // The ship and caption start one screen width to the left and 35dp up, then decelerate to
        // x 0 and 35dp down, a drop of 70dp as they come in.
        float disX = -screenWidth;
        float disY = -ScreenUtils.dpToPx(35);
        float rePosY = ScreenUtils.dpToPx(35);
        // 制造出移动动画
        ObjectAnimator moveShipX = ObjectAnimator.ofFloat(shipView, "translationX", disX, 0);
        ObjectAnimator moveShipY = ObjectAnimator.ofFloat(shipView, "translationY", disY, rePosY);
        ObjectAnimator moveMsgX = ObjectAnimator.ofFloat(giftCommentView, "translationX", disX, 0);
        ObjectAnimator moveMsgY = ObjectAnimator.ofFloat(giftCommentView, "translationY", disY, rePosY);
        // 开始播放动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(moveShipX).with(moveShipY).with(moveMsgX).with(moveMsgY);
        animatorSet.setDuration(5000);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new YachtFlyEndListener(this));
        animatorSet.start();
    }

    // 隐藏游艇
    final void hideShip() {
        // The exit starts at x 0 and 35dp down, where showShip ended, then accelerates one screen
        // width to the right while sinking to 70dp.
        float disX = screenWidth;
        float disY = ScreenUtils.dpToPx(35);
        float rePosY = ScreenUtils.dpToPx(70);
        // 制造出移动动画
        ObjectAnimator moveShipX = ObjectAnimator.ofFloat(shipView, "translationX", 0, disX);
        ObjectAnimator moveShipY = ObjectAnimator.ofFloat(shipView, "translationY", disY, rePosY);
        ObjectAnimator moveMsgX = ObjectAnimator.ofFloat(giftCommentView, "translationX", 0, disX);
        ObjectAnimator moveMsgY = ObjectAnimator.ofFloat(giftCommentView, "translationY", disY, rePosY);
        // 开始播放动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(moveShipX).with(moveShipY).with(moveMsgX).with(moveMsgY);
        animatorSet.setDuration(5000);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new YachtLayerResetListener(this));
        animatorSet.start();
    }

    // 播放隐藏动画
    public void hideWaves() {
        // The waves sink 230dp in 500 ms, the reverse of their rise in showWaves.
        float dis = ScreenUtils.dpToPx(230);
        ObjectAnimator waveOneTrans = ObjectAnimator.ofFloat(waveOne, "translationY", 0, dis);
        ObjectAnimator waveTwoTrans = ObjectAnimator.ofFloat(waveTwo, "translationY", 0, dis);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(waveOneTrans).with(waveTwoTrans);
        animatorSet.setDuration(500);
        animatorSet.addListener(new YachtStopListener(this));
        animatorSet.start();
    }

    /******************************************* 对外接口 *****************************************/
    Listener listener;

    /**
     * Reports the end of the whole yacht sequence; no method in this class calls it directly.
     */
    public interface Listener {
        void onYachtComplete();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
