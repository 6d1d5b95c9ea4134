/*
 * Shows one reward chosen by the server's reward id. Gold and tool rewards show an image with a
 * confirm button and refresh the logged-in user's info right away. A coupon reward loads the
 * coupon image and offers Alipay and WeChat buttons that pay the reward's fee. A Handler wrapping
 * RechargeCallback is registered with MessageCenter and passed to the pay helpers, so payment
 * results come back to it. Both cancel and dismissDialog cancel queued image requests and
 * unregister that handler before the dialog goes away.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.api.bean.RewardResponse;
import com.dorvimex.catlive.pay.AlipayHelper;
import com.dorvimex.catlive.pay.PayUtils;
import com.dorvimex.catlive.utils.ScreenUtils;

/**
 * 奖励弹框
 */
public class RewardDialog extends Dialog implements View.OnClickListener{

	/**
	 * Reward ids as sent in RewardResponse; refreshReward picks the image, tips and text for each,
	 * and any other id leaves the layout's defaults untouched.
	 */
	private static final int REWARD_TYPE_GOLD_5 = 1;

	private static final int REWARD_TYPE_COUPON = 2;

	private static final int REWARD_TYPE_GOLD_100 = 3;

	private static final int REWARD_TYPE_GOLD_30 = 4;

	private static final int REWARD_TYPE_TOOL = 5;

	private static final int REWARD_TYPE_GOLD_10 = 6;

	private static final int REWARD_TYPE_GOLD_50 = 7;

	/**
	 * Package-visible so RechargeCallback and RewardImageLoadListener can use it; pay clicks cast
	 * it to Activity, so the dialog must be built with an Activity for those buttons to work.
	 */
	Context context;

	/**
	 * Stays null until onCreate runs, hence the null checks before unregistering.
	 */
	private Handler handler;

	private View contentView;

	private TextView contentText;
	
	private ImageView rewardImage;

	private ImageView couponImage;

	private TextView tipsText;

	/**
	 * Holds the confirm button; made visible by showGoldView and hidden by showCouponView.
	 */
	private LinearLayout confirmLayout;

	private Button confirmButton;

	/**
	 * Holds the Alipay and WeChat buttons; made visible by showCouponView and hidden by
	 * showGoldView.
	 */
	private LinearLayout rechargeLayout;

	private Button alipayButton;

	private Button weixinButton;

	private TextView giveUpButton;

	private RewardResponse rewardInfo;

	/**
	 * Copied from rewardInfo in the constructor, so rewardInfo must be non-null when the dialog is
	 * built.
	 */
	private int rewardId;

	/**
	 * Collects every request started by loadImage so they can all be cancelled together when the
	 * dialog closes.
	 */
	private ImageRequestQueue imageRequests = new ImageRequestQueue();

	public RewardDialog(Context context, RewardResponse rewardInfo) {
		super(context, R.style.custom_msg_dialog);
		this.context = context;
		this.rewardInfo = rewardInfo;
		rewardId = this.rewardInfo.getRewardId();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initHandler();
		initViews();
		Window dialogWindow = getWindow();
		// Width is screen width minus 40dp; height wraps the content.
		dialogWindow.setLayout(ScreenUtils.screenWidth - ScreenUtils.dpToPx(40),
				LayoutParams.WRAP_CONTENT);
		// Touching outside goes through cancel, which is overridden to release image requests and
		// the handler the same way dismissDialog does.
		setCanceledOnTouchOutside(true);
	}

	


	private void initHandler() {
		// Registered with MessageCenter, so messages sent through it reach RechargeCallback until
		// the dialog unregisters the handler.
		handler = new Handler(new RechargeCallback(this));
		MessageCenter.getInstance().register(handler);
	}


	private void initViews() {
		contentView = getLayoutInflater().inflate(R.layout.reward_view, null);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		contentView.setLayoutParams(layoutParams);
		// Fills the window; the window's own size is set afterwards in onCreate.
		setContentView(contentView, layoutParams);
		contentText = (TextView) contentView.findViewById(R.id.reward_content);
		rewardImage = (ImageView) contentView.findViewById(R.id.reward_img);
		couponImage = (ImageView) contentView.findViewById(R.id.reward_coupon);
		tipsText = (TextView) contentView.findViewById(R.id.reward_tips);
		confirmLayout = (LinearLayout) contentView.findViewById(R.id.reward_confirm_layout);
		confirmButton = (Button) contentView.findViewById(R.id.reward_confirm_btn);
		rechargeLayout = (LinearLayout) contentView.findViewById(R.id.reward_recharge_layout);
		alipayButton = (Button) contentView.findViewById(R.id.reward_zhifu_btn);
		weixinButton = (Button) contentView.findViewById(R.id.reward_weixin_btn);
		giveUpButton = (TextView) contentView.findViewById(R.id.reward_giveup_btn);
		confirmButton.setOnClickListener(this);
		alipayButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		giveUpButton.setOnClickListener(this);
		//更新数据
		refreshReward();
	}


	private void refreshReward() {
		// Each case first chooses which view group is visible, then fills the image, tips and
		// highlighted text.
		switch(rewardId){
		case REWARD_TYPE_GOLD_5:
			showGoldView();
			rewardImage.setImageResource(R.drawable.ic_gold5);
			tipsText.setText(context.getString(R.string.reward_gold_tips));
			contentText.setText(buildRewardText("获得", "5金币", "红包奖励"));
			// Refreshes the stored user info while the dialog stays open (false means do not
			// dismiss when done).
			refreshUserInfo(false);
			break;
		case REWARD_TYPE_COUPON:
			showCouponView();
			// The coupon image comes from a URL in the response, with transparent_bg as the
			// fallback background if the load fails.
			loadImage(couponImage, rewardInfo.getCoupon(), R.drawable.transparent_bg, false);
			tipsText.setText(context.getString(R.string.reward_coupon_tips));
			contentText.setText(buildRewardText("获得", "优惠券", "奖励"));
			break;
		case REWARD_TYPE_GOLD_100:
			showGoldView();
			rewardImage.setImageResource(R.drawable.ic_gold100);
			tipsText.setText(context.getString(R.string.reward_gold_tips));
			contentText.setText(buildRewardText("获得", "100金币", "红包奖励"));
			refreshUserInfo(false);
			break;
		case REWARD_TYPE_GOLD_30:
			showGoldView();
			rewardImage.setImageResource(R.drawable.ic_gold30);
			tipsText.setText(context.getString(R.string.reward_gold_tips));
			contentText.setText(buildRewardText("获得", "30金币", "红包奖励"));
			refreshUserInfo(false);
			break;
		case REWARD_TYPE_TOOL:
			showGoldView();
			loadImage(rewardImage, rewardInfo.getToolImg(), R.drawable.transparent_bg, false);
			tipsText.setText(context.getString(R.string.reward_tool_tips));
			// The text includes the tool's day count; getDays() of 7 gives "真心赞(7天)".
			contentText.setText(buildRewardText("获得", "真心赞(" + rewardInfo.getDays() + "天)", "道具奖励"));
			refreshUserInfo(false);
			break;
		case REWARD_TYPE_GOLD_10:
			showGoldView();
			rewardImage.setImageResource(R.drawable.ic_gold10);
			tipsText.setText(context.getString(R.string.reward_gold_tips));
			contentText.setText(buildRewardText("获得", "10金币", "红包奖励"));
			refreshUserInfo(false);
			break;
		case REWARD_TYPE_GOLD_50:
			showGoldView();
			rewardImage.setImageResource(R.drawable.ic_gold50);
			tipsText.setText(context.getString(R.string.reward_gold_tips));
			contentText.setText(buildRewardText("获得", "50金币", "红包奖励"));
			refreshUserInfo(false);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds prefix+content+suffix and colours the first occurrence of content; for ("获得", "5金币",
	 * "红包奖励") the span covers indexes 2 to 5. SPAN_EXCLUSIVE_INCLUSIVE means text inserted right
	 * after the content would also take the colour.
	 */
	private SpannableStringBuilder buildRewardText(String prefix, String content, String suffix){
		String message = prefix + content+ suffix;
		SpannableStringBuilder builder = new SpannableStringBuilder(message);
		int start = message.indexOf(content);
		int end = start + content.length();
		builder.setSpan(
				new ForegroundColorSpan(
						Color.parseColor("#e9514e")),
				start,
				end,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		return builder;
	}

	/**
	 * The reward image becomes INVISIBLE, so it keeps its space, while the coupon image shows; the
	 * pay buttons replace the confirm button, which is GONE.
	 */
	public void showCouponView(){
		rewardImage.setVisibility(View.INVISIBLE);
		couponImage.setVisibility(View.VISIBLE);
		rechargeLayout.setVisibility(View.VISIBLE);
		confirmLayout.setVisibility(View.GONE);
	}

	/**
	 * Inverse of showCouponView, used for gold and tool rewards.
	 */
	public void showGoldView(){
		rewardImage.setVisibility(View.VISIBLE);
		couponImage.setVisibility(View.INVISIBLE);
		rechargeLayout.setVisibility(View.GONE);
		confirmLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reward_confirm_btn:
			dismissDialog();
			break;
		case R.id.reward_zhifu_btn:
			// Clicks within 300ms of the previous pay click are dropped; the fee and a type value
			// of 2 are passed, and the result is reported to handler.
			if(!isRapidClick(300) && rewardInfo != null){
				//支付宝支付
				AlipayHelper.pay((Activity) context, handler, rewardInfo.getFee(), 2);
			}
			break;
		case R.id.reward_weixin_btn:
			// Same guard and arguments as the Alipay button, sent through PayUtils instead.
			if(!isRapidClick(300) && rewardInfo != null){
				//微信支付
				PayUtils.pay((Activity) context, handler, rewardInfo.getFee(), 2);
			}
			break;
		case R.id.reward_giveup_btn:
			dismissDialog();
			break;
			
		default:
			break;
		}
		
	}

	
	/**
	 * Without app state or a logged-in user nothing is fetched, but with dismissOnFinish the
	 * dialog still closes as it would after a fetch.
	 */
	void refreshUserInfo(boolean dismissOnFinish) {
		if(MainApp.getInstance().getAppState() == null ||MainApp.getInstance().getAppState().getUserInfo() == null){
			if (dismissOnFinish){
				dismissDialog();
			}
			return;
		}
		UserProfile loginUser = MainApp.getInstance().getAppState().getUserInfo();
		// UserInfoRefreshListener saves the fetched profile and, when dismissOnFinish is true,
		// dismisses whether the fetch succeeds or fails.
		ApiClient.getInstance().getUserInfo(new UserInfoRefreshListener(this, dismissOnFinish), loginUser.getUserId());
	}

	
	@Override
	public void onBackPressed() {
		dismissDialog(); 
	}

	@Override
	public void cancel() {
		// Repeats dismissDialog's release steps because outside touches and other cancel calls
		// never pass through dismissDialog.
		if (this.imageRequests != null){
			this.imageRequests.cancelAll();
		}
		if (handler != null){
			MessageCenter.getInstance().unregister(handler);
		}
		super.cancel();
	}
	
	/**
	 * Queued image requests from loadImage are cancelled and the pay-result handler unregistered
	 * before dismissing, and back presses are routed through here too.
	 */
	public void dismissDialog(){
		if (this.imageRequests != null){
			this.imageRequests.cancelAll();
		}
		if (handler != null){
			MessageCenter.getInstance().unregister(handler);
		}
		dismiss();
	}

	private void loadImage(final ImageView imageView, String url,
			final int errorBackgroundRes, final boolean roundImage) {
		
		// The URL tag lets RewardImageLoadListener reject a response whose URL no longer matches
		// this view.
		imageView.setTag(url);
		ImageLoadListener listener = new RewardImageLoadListener(this, imageView, errorBackgroundRes, roundImage);
		ImageRequest request = ImageLoader.getInstance().loadImage(url, listener, true, false);
		imageRequests.add(request);
	}

	/**
	 * Time of the last pay click in ms; starting at 0 means the first click is never treated as
	 * rapid.
	 */
	private long lastClickTime = 0;
	/**
	 * Stamps every call, including rejected ones: calls at 1000, 1200 and 1600 ms with howLong 300
	 * are accepted, rejected (200 ms gap), then accepted (400 ms since 1200).
	 */
	private boolean isRapidClick(int howLong) {
		long currentTime = System.currentTimeMillis();
		long timeD = currentTime - lastClickTime;
		lastClickTime = System.currentTimeMillis();
		if (timeD < howLong) {
			return true;
		}
		return false;
	}

}
