/*
 * A share sheet that sends the current live room's share data to one of five social targets. Every
 * tap first notifies the ShareClickListener. If no LiveInfo has been set it shows a failure toast;
 * otherwise it builds a target-tagged URL with ShareUrlBuilder and hands it to ShareManager, with
 * this view as the result callback. The WeChat and QQ targets first check that the matching app
 * package is installed and show a toast if it is not.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.callback.ResultCallbacks;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.share.ShareManager;
import com.dorvimex.catlive.utils.share.ShareUrlBuilder;

/**
 * Share page that asks user what to share to.
 */
public class ShareView extends RelativeLayout implements View.OnClickListener, ResultCallbacks.ShareCallback {

	private Context context;
	private LayoutInflater inflater;
	
	// widgets
	private View rootView;
	private View shareLayout;
	private RelativeLayout qqButton, wechatButton, weiboButton, wechatRoomButton, qqRoomButton;
	private ShareClickListener listener;
	
	// data
	private LiveInfo shareInfo;

	public ShareView(Context context) {
		this(context, null);
	}

	public ShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context =context;
		this.inflater = LayoutInflater.from(context);
		initView();
	}

	private void initView() {
		rootView = inflater.inflate(R.layout.share_view, this);
		// The cast result is stored as a View, and this outer layout is also clickable.
		shareLayout = (RelativeLayout)rootView.findViewById(R.id.share_view_layout);
		qqButton = (RelativeLayout)rootView.findViewById(R.id.share_qq);
		wechatButton = (RelativeLayout)rootView.findViewById(R.id.share_wechat);
		weiboButton = (RelativeLayout) rootView.findViewById(R.id.share_weibo);
		wechatRoomButton = (RelativeLayout) rootView.findViewById(R.id.share_wechat_room);
		qqRoomButton = (RelativeLayout) rootView.findViewById(R.id.share_qq_room);		
		
		// Tapping the background layout also reaches onClick: it notifies the listener, and with
		// share info set no switch case matches, so nothing is shared.
		shareLayout.setOnClickListener(this);
		qqButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		weiboButton.setOnClickListener(this);	
		wechatRoomButton.setOnClickListener(this);
		qqRoomButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The listener is notified before the share info is validated, so it also fires when
		// sharing fails for lack of data.
		if (listener != null) {
			listener.onShareClick();
		}
		if (shareInfo == null) {
			CommonUtils.showToast(context,context.getString(R.string.share_fail) ,Toast.LENGTH_SHORT);
		} else {
			String url;
			switch (v.getId()) {
				//需要下载微信，才可以分享
				case R.id.share_wechat:
					if (CommonUtils.isAppInstalled(context, "com.tencent.mm")) {
						// The second build argument marks the target: 1 WeChat, 2 WeChat
						// circle, 3 Weibo, 4 QQ, 5 QQ zone.
						url = ShareUrlBuilder.build(shareInfo.getShareUrl(), 1);
						// The context must be an Activity for this cast; the argument order here
						// is content, then title.
						ShareManager.getInstance().shareToWeixin((Activity)context,shareInfo.getShareImg(), url, shareInfo.getShareContent(), shareInfo.getShareTitle(), this);
					} else {
						CommonUtils.showToast(context,context.getString(R.string.share_no_weixin) ,Toast.LENGTH_SHORT);
					}
					break;
				//需要下载QQ，才可以分享	
				case R.id.share_qq:
					if (CommonUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
						url = ShareUrlBuilder.build(shareInfo.getShareUrl(), 4);
						ShareManager.getInstance().shareToQq((Activity)context, shareInfo.getShareImg(), url, shareInfo.getShareContent(), shareInfo.getShareTitle(), this);
					} else {
						CommonUtils.showToast(context,context.getString(R.string.share_no_qq) ,Toast.LENGTH_SHORT);
					}
					break;
				// Unlike the other targets, no install check is made before sharing to Weibo.
				case R.id.share_weibo:
					url = ShareUrlBuilder.build(shareInfo.getShareUrl(), 3);
					ShareManager.getInstance().shareToWeibo((Activity)context, shareInfo.getShareImg(),url,shareInfo.getShareContent(),shareInfo.getShareTitle(), this);
					break;
				//需要下载微信，才可以分享
				case R.id.share_wechat_room:
					if (CommonUtils.isAppInstalled(context, "com.tencent.mm")) {
						url = ShareUrlBuilder.build(shareInfo.getShareUrl(), 2);
						String title = shareInfo.getShareTitle();
						// A null or empty title is replaced with "~" for this target only.
						if (title == null || "".equals(title)){
							title = "~";// 标题为空时用占位符代替
						}
						// This call takes the title before the content, the reverse of the other
						// ShareManager calls.
						ShareManager.getInstance().shareToWeixinCircle((Activity)context, shareInfo.getShareImg(),url,title, shareInfo.getShareContent(), this);
					} else {
						CommonUtils.showToast(context,context.getString(R.string.share_no_weixin) ,Toast.LENGTH_SHORT);
					}
					break;
				//需要下载QQ，才可以分享
				case R.id.share_qq_room:
					if (CommonUtils.isAppInstalled(context, "com.tencent.mobileqq")) {
						url = ShareUrlBuilder.build(shareInfo.getShareUrl(), 5);
						ShareManager.getInstance().shareToQzone((Activity)context, shareInfo.getShareImg(), url, shareInfo.getShareContent(), shareInfo.getShareTitle(), this);
					} else {
						CommonUtils.showToast(context,context.getString(R.string.share_no_qq) ,Toast.LENGTH_SHORT);
					}
					break;	
			}
		}
	}

	/**
	 * The ShareCallback hooks are empty, so share progress and results leave this view unchanged.
	 */
	public void onShareStart() {
	}

	@Override
	public void onShareResult(boolean success) {
	}

	public void onShareCancelled() {		
	}
	
	/**
	 * Must be called before a tap for any share to happen; a null value leads to the failure
	 * toast.
	 */
	public void setShareInfo(LiveInfo liveInfo) {
		this.shareInfo = liveInfo;
	}
	
	public void setListener(ShareClickListener l) {
		this.listener = l;
	}
	
	public static interface ShareClickListener {
		void onShareClick();
	}
}
