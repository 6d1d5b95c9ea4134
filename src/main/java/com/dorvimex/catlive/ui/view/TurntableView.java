/*
 * A prize wheel that spins while the server decides the reward, then stops on that reward's
 * sector. A tap on start sets the drawing flag, sends requestTurntable with 1 and runs a fast
 * linear spin. stopSpin adds the reward's sector angle to four full turns and runs a decelerating
 * stop that keeps its final angle. The animation, API and message listeners are separate objects
 * holding this view, which reach the package-private fields and methods. close clears the
 * animation, hides the view, unregisters the MessageCenter handler and notifies the owner.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.api.bean.RewardResponse;

public class TurntableView extends RelativeLayout implements View.OnClickListener {

	/**
	 * The stop animation runs the full 1500 ms; the spin uses 300 ms less, 1200 ms.
	 */
	private static final long ROTATE_DURATION_MS = 1500;
	
	private Context context;
	
	// widgets
	private RelativeLayout rootLayout;
	ImageView startButton;
	ImageView turntableImage;
	private ImageView closeButton;
	
	// data
	TurntableListener listener;
	private Handler handler;
	/**
	 * Centers of eight 45-degree sectors: 22.5 plus 45 times each index from 0 to 7.
	 */
	private float[] sectorAngles = {
			22.5f, 67.5f, 112.5f, 157.5f, 202.5f, 247.5f, 292.5f, 337.5f
	};
	
	// 服务端返回的抽奖结果
	RewardResponse reward = null;
	/**
	 * Set on the first start tap so later taps send no more requests.
	 */
	private boolean drawing = false;
	
	RotateAnimation spinAnimation, stopAnimation;
	/**
	 * Field initializers run before the constructor body, so both listeners exist before any
	 * animation is built.
	 */
	private Animation.AnimationListener spinListener = new TurntableStartAnimationListener(this);
	private Animation.AnimationListener stopListener = new TurntableEndAnimationListener(this);
	
	public TurntableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The handler is registered with MessageCenter from construction on and stays registered
		// until close or unregisterMessages.
		initHandler();
	}
	
	public TurntableView(Context context) {
		this(context, null);
	}

	@Override
	protected void onFinishInflate() {
		// Children exist only after inflation finishes, so views are looked up here rather than in
		// the constructor; creating this view in code without XML children leaves them unbound.
		initViews();
		super.onFinishInflate();
	}
	
	private void initHandler() {
		handler = new Handler(new TurntableMessageCallback(this));
		MessageCenter.getInstance().register(handler);
	}

	private void initViews() {
		rootLayout = (RelativeLayout) findViewById(R.id.turntable_root);
		startButton = (ImageView) findViewById(R.id.turntable_start);
		turntableImage = (ImageView) findViewById(R.id.turntable);
		closeButton = (ImageView) findViewById(R.id.turntable_close);
		
		rootLayout.setOnClickListener(this);
		startButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	/** 开始抽奖 */
	final void startSpin() {
		// Four full turns around the image center, 0 to 1440 degrees, at a constant rate.
		spinAnimation = new RotateAnimation(0, 4*360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(ROTATE_DURATION_MS - 300);
        spinAnimation.setInterpolator(context, android.R.anim.linear_interpolator);
        spinAnimation.setAnimationListener(spinListener);
        turntableImage.startAnimation(spinAnimation);
	}
	
	/** 停止抽奖 */
	final void stopSpin() {
		// For example, reward id 4 maps to sectorAngles[5] = 247.5, so the wheel turns 1440 +
		// 247.5 = 1687.5 degrees.
		float angle = 4 * 360 + computeStopAngle();
		stopAnimation = new RotateAnimation(0, angle, RotateAnimation.RELATIVE_TO_SELF, 
				0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		stopAnimation.setDuration(ROTATE_DURATION_MS);
		// Keeps the wheel at its final angle after the animation ends instead of snapping back to
		// 0.
		stopAnimation.setFillAfter(true);
		stopAnimation.setInterpolator(context, android.R.anim.decelerate_interpolator);
		stopAnimation.setAnimationListener(stopListener);
		turntableImage.startAnimation(stopAnimation);
	}
	
	/** 根据抽奖结果计算停止的角度 */
	private float computeStopAngle() {
		// A null reward or an id outside 0 to 7 falls back to sectorAngles[1], 67.5 degrees, the
		// same sector as id 0.
		float angle =  sectorAngles[1];
		if (reward != null) {
			// Ids map to sectors in this order: 0→1, 1→6, 2→7, 3→0, 4→5, 5→4, 6→3, 7→2.
			switch (reward.getRewardId()) {
			case 0:
				angle = sectorAngles[1];
				break;
			case 1:
				angle = sectorAngles[6];
				break;
			case 2:
				angle = sectorAngles[7];
				break;
			case 3:
				angle = sectorAngles[0];
				break;
			case 4:
				angle = sectorAngles[5];
				break;
			case 5:
				angle = sectorAngles[4];
				break;
			case 6:
				angle = sectorAngles[3];
				break;
			case 7:
				angle = sectorAngles[2];
				break;
			default:
				break;
			}
		}
		return angle;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 开始转盘
		case R.id.turntable_start:
			if (!drawing) {
				drawing = true;
				ApiClient.getInstance().requestTurntable(new TurntableConfigListener(this), 1);
				startSpin();
			}
			break;
		// 点击关闭
		case R.id.turntable_close:
			// Sends the request with 2 and closes at once, without waiting for the response.
			ApiClient.getInstance().requestTurntable(new TurntableEmptyListener(this), 2);
			close();
			break;
		default: 
			break;
		}
	}
	
	/** 关闭，取消抽奖，解除消息监听 */
	public void close() {
		// Clearing the animation first stops any spin in progress before the view is hidden.
		turntableImage.clearAnimation();
		setVisibility(GONE);
		unregisterMessages();
		if (listener != null) {
			listener.onClose();
		}
	}
	
	/**
	 * Safe to call more than once, because the handler reference is only checked and never
	 * cleared.
	 */
	public void unregisterMessages() {
		if (handler != null) {
			MessageCenter.getInstance().unregister(handler);
		}
	}
	
	public void setListener(TurntableListener l) {
		this.listener = l;
	}
	
	public static interface TurntableListener {
		void onClose();
		void onReward(RewardResponse reward);
	}
}
