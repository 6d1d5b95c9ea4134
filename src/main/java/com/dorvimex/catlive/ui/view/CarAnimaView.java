/*
 * Plays a gift-arrival animation: a car drives in from the right with the sender and gift name
 * moving alongside it, and a second car layout with exhaust effects has its own entry, wheel, fade
 * and exit stages. showGift starts the wheel spin and the entry slide together. The later stages
 * are package-visible final methods, reachable from the listener objects that each AnimatorSet
 * registers with this view. All horizontal positions come from screenWidth, which is read once in
 * initViews.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.Gift;
import com.dorvimex.catlive.utils.ScreenUtils;
import com.dorvimex.catlive.view.widget.StrokeTextView;

/**
 * 汽车动画
 */
public class CarAnimaView extends LinearLayout{

    private Context context;
    private LayoutInflater inflater;
    private View rootView;

    RelativeLayout carLayout;
    ImageView redocn1;
    ImageView redocn2;
    ImageView wheel1;
    ImageView wheel2;

    RelativeLayout carBackLayout;
    ImageView redocnBack;
    ImageView wheelRear;
    ImageView wheelFront;
    ImageView exhaustPipeLeft;
    ImageView exhaustPipeRight;

    StrokeTextView giftComment;

    /**
     * Width read once at inflation; positions do not follow a later change of screen width.
     */
    private int screenWidth;
    boolean isShowing = false;
    /**
     * Stored by setListener in a package-visible field, so the stage listeners in this package can
     * reach it.
     */
    OnAnimaEndListener listener;

    public CarAnimaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.initViews();
    }

    public CarAnimaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.initViews();
    }

    public CarAnimaView(Context context) {
        this(context, null);
    }

    private void initViews(){
        rootView = inflater.inflate(R.layout.car_animation, this);
        this.carLayout = (RelativeLayout) rootView.findViewById(R.id.car_layout);
        this.redocn1 = (ImageView) rootView.findViewById(R.id.redocn_1);
        this.redocn2 = (ImageView) rootView.findViewById(R.id.redocn_2);
        this.wheel1 = (ImageView) rootView.findViewById(R.id.wheel_1);
        this.wheel2 = (ImageView) rootView.findViewById(R.id.wheel_2);

        this.carBackLayout = (RelativeLayout) rootView.findViewById(R.id.car_back_layout);
        this.redocnBack = (ImageView) rootView.findViewById(R.id.redocn_back);
        this.wheelRear = (ImageView) rootView.findViewById(R.id.wheel_rear);
        this.wheelFront = (ImageView) rootView.findViewById(R.id.wheel_front);
        this.exhaustPipeLeft = (ImageView) rootView.findViewById(R.id.exhaust_pipe_left);
        this.exhaustPipeRight = (ImageView) rootView.findViewById(R.id.exhaust_pipe_right);

        this.giftComment = (StrokeTextView) rootView.findViewById(R.id.gift_comment);

        this.screenWidth = ScreenUtils.getScreenWidth(context);
        // Runs at construction, so the wheels are already tilted before any gift is shown.
        playWheelIntro();
    }

    /**
     * A null gift is ignored and leaves isShowing unchanged. Otherwise the caption is the sender
     * name, a space, then the gift name.
     */
    public void showGift(Gift gift){
        if(gift != null){
            isShowing = true;
            this.giftComment.setText(gift.getSenderName() + " " + gift.getGiftName());
            this.playWheelSpin();
            this.playCarEnter();
        }
    }

    /**
     * 是否在显示中
     */
    public boolean isShowing(){
        return isShowing;
    }

    private void playWheelIntro(){
        // Start and end values are equal and the set lasts 10 ms, so this simply fixes a 3D tilt
        // on all four wheels rather than moving them.
        ObjectAnimator wheel1y = ObjectAnimator.ofFloat(this.wheel1, "rotationY", 37f,37f);
        ObjectAnimator wheel1x = ObjectAnimator.ofFloat(this.wheel1, "rotationX", -165f,-165f);
        ObjectAnimator wheel2y = ObjectAnimator.ofFloat(this.wheel2, "rotationY", 42f,42f);
        ObjectAnimator wheel2x = ObjectAnimator.ofFloat(this.wheel2, "rotationX", -165f,-165f);

        ObjectAnimator wheelFrontY = ObjectAnimator.ofFloat(this.wheelFront, "rotationY", 58f,58f);
        ObjectAnimator wheelFrontX = ObjectAnimator.ofFloat(this.wheelFront, "rotationX", 165f,165f);
        ObjectAnimator wheelRearY = ObjectAnimator.ofFloat(this.wheelRear, "rotationY", 55f,55f);
        ObjectAnimator wheelRearX = ObjectAnimator.ofFloat(this.wheelRear, "rotationX", 165f,165f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(10);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(wheel1y).with(wheel1x).with(wheel2y).with(wheel2x)
            .with(wheelFrontY).with(wheelFrontX).with(wheelRearY).with(wheelRearX);
        set.addListener(new WheelIntroListener(this));
        set.start();
    }

    /**车子进入*/
    private void playCarEnter(){
        carLayout.setVisibility(View.VISIBLE);
        // Hardware layers let the moving views be composited during the animation instead of
        // redrawn each frame.
        carLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        giftComment.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        float startX = this.screenWidth;
        // Centers a 300dp-wide car. With a 1080px screen at density 3, 300dp is 900px, so endX =
        // (1080 - 900) / 2 = 90; the subtraction and division are integer, so an odd remainder is
        // truncated.
        float endX =  (this.screenWidth - ScreenUtils.dpToPx(300f))/2;
        float startY = -ScreenUtils.dpToPx(30f);
        float endY =  ScreenUtils.dpToPx(30f);
        ObjectAnimator carX = ObjectAnimator.ofFloat(carLayout, "translationX", startX, endX);
        ObjectAnimator carY = ObjectAnimator.ofFloat(carLayout, "translationY", startY, endY);

        // The caption gets the same start and end values as the car, so it moves in step with it.
        ObjectAnimator commX = ObjectAnimator.ofFloat(giftComment, "translationX", startX, endX);
        ObjectAnimator commY = ObjectAnimator.ofFloat(giftComment, "translationY", startY, endY);

        AnimatorSet set = new AnimatorSet();
        // 1300 ms, so the slide ends 100 ms before the 1400 ms wheel spin started alongside it.
        set.setDuration(1300);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(carX).with(carY).with(commX).with(commY);
        set.addListener(new CarEnterListener(this));
        set.start();
    }

    /**车轮转动*/
    private void playWheelSpin(){
        wheel1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wheel2.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 480 degrees is one and a third turns; playWheelSpinBack continues from 480 to 960, so
        // the rotation is continuous.
        ObjectAnimator spin1 = ObjectAnimator.ofFloat(this.wheel1, "rotation", 0f,480f);
        ObjectAnimator spin2 = ObjectAnimator.ofFloat(this.wheel2, "rotation", 0f,480f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1400);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(spin1).with(spin2);
        set.addListener(new WheelSpinListener(this));
        set.start();
    }

    /**红色闪光1*/
    final void playRedocnFade(){
        redocn1.setVisibility(View.VISIBLE);
        redocn2.setVisibility(View.VISIBLE);
        redocn1.setLayerType(LAYER_TYPE_HARDWARE, null);
        redocn2.setLayerType(LAYER_TYPE_HARDWARE, null);
        // Seven keyframes over 3000 ms with a linear interpolator give six 500 ms segments, so the
        // light blinks on three times and ends hidden.
        ObjectAnimator fade1 = ObjectAnimator.ofFloat(this.redocn1, "alpha", 0f,1f,0f,1f,0f,1f,0f);
        ObjectAnimator fade2 = ObjectAnimator.ofFloat(this.redocn2, "alpha", 0f,1f,0f,1f,0f,1f,0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(3000);
        set.setInterpolator(new LinearInterpolator());
        set.addListener(new RedocnFadeListener(this));
        set.play(fade1).with(fade2);
        set.start();
    }

    /**车退场*/
    final void playCarExit(){
        carLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        giftComment.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        float startX = (this.screenWidth - ScreenUtils.dpToPx(300f))/2;
        // Ending at minus the car width puts the whole 300dp car past the left edge.
        float endX =  -ScreenUtils.dpToPx(300f);
        float startY = ScreenUtils.dpToPx(30f);
        // Starts at the 30dp where the entry ended and drops to 60dp while leaving.
        float endY =  ScreenUtils.dpToPx(60f);
        ObjectAnimator carX = ObjectAnimator.ofFloat(carLayout, "translationX", startX, endX);
        ObjectAnimator carY = ObjectAnimator.ofFloat(carLayout, "translationY", startY, endY);

        ObjectAnimator commX = ObjectAnimator.ofFloat(giftComment, "translationX", startX, endX);
        ObjectAnimator commY = ObjectAnimator.ofFloat(giftComment, "translationY", startY, endY);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(1200);
        set.setInterpolator(new AccelerateInterpolator());
        set.play(carX).with(carY).with(commX).with(commY);
        set.addListener(new CarExitListener(this));
        set.start();
    }

    /**车轮继续转动*/
    final void playWheelSpinBack(){
        wheel1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wheel2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Uses the same WheelSpinListener as playWheelSpin, so that listener runs after both spin
        // stages.
        ObjectAnimator spin1 = ObjectAnimator.ofFloat(this.wheel1, "rotation", 480f,960f);
        ObjectAnimator spin2 = ObjectAnimator.ofFloat(this.wheel2, "rotation", 480f,960f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1400);
        set.setInterpolator(new AccelerateInterpolator());
        set.play(spin1).with(spin2);
        set.addListener(new WheelSpinListener(this));
        set.start();
    }
    /**后面汽车入场*/
    final void playCarSlideIn(){
        // INVISIBLE keeps the front car's layout space while the rear-view car takes its place.
        carLayout.setVisibility(View.INVISIBLE);
        carBackLayout.setVisibility(View.VISIBLE);
        carBackLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        giftComment.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        float startX = this.screenWidth;
        float endX =  (this.screenWidth - ScreenUtils.dpToPx(300f))/2;
        // Enters from 120dp down and rises to 60dp, the height playCarExitSlide starts from.
        float startY = ScreenUtils.dpToPx(120f);
        float endY =  ScreenUtils.dpToPx(60f);
        ObjectAnimator carX = ObjectAnimator.ofFloat(carBackLayout, "translationX", startX, endX);
        ObjectAnimator carY = ObjectAnimator.ofFloat(carBackLayout, "translationY", startY, endY);

        ObjectAnimator commX = ObjectAnimator.ofFloat(giftComment, "translationX", startX, endX);
        ObjectAnimator commY = ObjectAnimator.ofFloat(giftComment, "translationY", startY, endY);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(1300);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(carX).with(carY).with(commX).with(commY);
        set.addListener(new CarSlideInListener(this));
        set.start();
    }

    /**后车轮转动*/
    final void playRearWheelSpin(){
        // Front and rear wheels get hardware layers only here; playRearWheelSpinBack reuses these
        // same views.
        wheelFront.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wheelRear.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ObjectAnimator spinFront = ObjectAnimator.ofFloat(this.wheelFront, "rotation", 0f,480f);
        ObjectAnimator spinRear = ObjectAnimator.ofFloat(this.wheelRear, "rotation", 0f,480f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1400);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(spinFront).with(spinRear);
        set.addListener(new RearWheelSpinListener(this));
        set.start();
    }

    /**废气管排气*/
    final void playExhaustFade(){
        redocnBack.setVisibility(View.VISIBLE);
        exhaustPipeLeft.setVisibility(View.VISIBLE);
        exhaustPipeRight.setVisibility(View.VISIBLE);
        redocnBack.setLayerType(LAYER_TYPE_HARDWARE, null);
        exhaustPipeLeft.setLayerType(LAYER_TYPE_HARDWARE, null);
        exhaustPipeRight.setLayerType(LAYER_TYPE_HARDWARE, null);
        // Same seven-keyframe blink as playRedocnFade, applied to the rear light and both exhaust
        // pipes at once.
        ObjectAnimator fade1 = ObjectAnimator.ofFloat(this.redocnBack, "alpha", 0f,1f,0f,1f,0f,1f,0f);
        ObjectAnimator fade2 = ObjectAnimator.ofFloat(this.exhaustPipeLeft, "alpha", 0f,1f,0f,1f,0f,1f,0f);
        ObjectAnimator fade3 = ObjectAnimator.ofFloat(this.exhaustPipeRight, "alpha", 0f,1f,0f,1f,0f,1f,0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(3000);
        set.setInterpolator(new LinearInterpolator());
        set.play(fade1).with(fade2).with(fade3);
        set.addListener(new ExhaustFadeListener(this));
        set.start();
    }
    /**车推出去*/
    final void playCarExitSlide(){
        float startX = (this.screenWidth - ScreenUtils.dpToPx(300f))/2;
        float endX =  -ScreenUtils.dpToPx(300f);
        float startY = ScreenUtils.dpToPx(60f);
        // Moves from 60dp down to 60dp above the origin while sliding out to the left.
        float endY =  -ScreenUtils.dpToPx(60f);
        ObjectAnimator carX = ObjectAnimator.ofFloat(carBackLayout, "translationX", startX, endX);
        ObjectAnimator carY = ObjectAnimator.ofFloat(carBackLayout, "translationY", startY, endY);

        ObjectAnimator commX = ObjectAnimator.ofFloat(giftComment, "translationX", startX, endX);
        ObjectAnimator commY = ObjectAnimator.ofFloat(giftComment, "translationY", startY, endY);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(1200);
        set.setInterpolator(new AccelerateInterpolator());
        set.play(carX).with(carY).with(commX).with(commY);
        set.addListener(new CarExitSlideListener(this));
        set.start();
    }
    /**后车轮转动*/
    final void playRearWheelSpinBack(){
        // Continues from 480 to 960 degrees, where playRearWheelSpin stopped, and registers the
        // same RearWheelSpinListener.
        ObjectAnimator spinFront = ObjectAnimator.ofFloat(this.wheelFront, "rotation", 480f,960f);
        ObjectAnimator spinRear = ObjectAnimator.ofFloat(this.wheelRear, "rotation", 480f,960f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1400);
        set.setInterpolator(new AccelerateInterpolator());
        set.play(spinFront).with(spinRear);
        set.addListener(new RearWheelSpinListener(this));
        set.start();
    }

    public void setListener(OnAnimaEndListener listener){
        this.listener = listener;
    }

    /**
     * 动画播放结束监听
     *
     */
    public interface OnAnimaEndListener{
        /**
         * Called when the animation sequence is finished.
         */
        public void onAnimaEnd();
    }
}
