/*
 * A settings panel with about-us, feedback, version check, logout and a message-alert switch. Taps
 * go to onClick, which launches activities, opens dialogs or flips the alert switch. The switch is
 * stored in preferences under "is_open_message_alert" and defaults to on. The version check passes
 * this view to DialogUtil.checkUpdate as the listener, and each onUpdate* callback closes the
 * loading dialog. Logout goes through a confirm dialog whose listener objects call back into this
 * view; logout() sends the API request.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.callback.ResultCallbacks;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.NetworkUtils;
import com.dorvimex.catlive.utils.PrefsUtil;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * 设置页面，版本号，关于我们，检查更新，意见反馈，消息提醒，退出
 */
public class SettingView extends RelativeLayout implements View.OnClickListener, ResultCallbacks.ActivityStateListener {
	
	Context context;
	private LayoutInflater inflater;
	
	// widgets
	private TextView aboutUsButton, versionText, logoutButton, feedbackButton;
	private RelativeLayout updateVersionLayout;
	private View messageWarnLayout;
	private ImageView messageWarnImage;
	/**
	 * Package-private so the logout dialog's listener classes can reach and dismiss it.
	 */
	Dialog logoutDialog;
	
	Dialog updateDialog;
	/**
	 * Shared by the timeout and already-latest messages, so at most one of those tips is shown at
	 * a time.
	 */
	private Dialog timeoutDialog;
	
	private boolean messageAlertOn = false;

	public SettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		initView();
	}
	
	public SettingView(Context context) {
		this(context, null);
	}
	
	/** 初始化控件 */
	private void initView() {
		View rootView = inflater.inflate(R.layout.setting_view, this);
		aboutUsButton = (TextView) rootView.findViewById(R.id.user_info_about_us);
		updateVersionLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_update_version);
		versionText = (TextView) rootView.findViewById(R.id.user_info_version_number);
		logoutButton = (TextView) rootView.findViewById(R.id.user_info_login_out);
		feedbackButton = (TextView) rootView.findViewById(R.id.user_info_feed_back);
		
		messageWarnLayout = rootView.findViewById(R.id.user_info_message_warn_layout);
		messageWarnImage = (ImageView) rootView.findViewById(R.id.user_info_message_warn_img);
		
		// The switch image is drawn from the stored preference on every construction, so it stays
		// in step with the saved value.
		messageAlertOn = PrefsUtil.getBoolean(context, "is_open_message_alert", true);
		
		if (messageAlertOn) {
			messageWarnImage.setBackgroundResource(R.drawable.switch_on);
		} else {
			messageWarnImage.setBackgroundResource(R.drawable.switch_off);
		}
		
		aboutUsButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		updateVersionLayout.setOnClickListener(this);
		messageWarnLayout.setOnClickListener(this);
		
		// Shows the installed app's version name, read through NetworkUtils.
		versionText.setText(NetworkUtils.getVersionName(context));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.user_info_about_us:
			ActivityLauncher.startAboutUs(context);
			break;
		case R.id.user_info_update_version:
			// The cast needs this view to be hosted in an Activity context. The check starts first
			// and the loading dialog opens right after, and each later onUpdate* callback
			// dismisses that dialog.
			DialogUtil.checkUpdate((Activity)context, this, new SettingRefreshCallback(this));
			showUpdateDialog();
			break;
		case R.id.user_info_login_out:
			showLogoutDialog();
			break;
		case R.id.user_info_feed_back:
			ActivityLauncher.startFeedBack(context);
			break;
		case R.id.user_info_message_warn_layout:
			// Flips the flag and the switch image together, then saves the new value, so the next
			// SettingView created reads the same state.
			if (messageAlertOn) {
				messageAlertOn = false;
				messageWarnImage.setBackgroundResource(R.drawable.switch_off);
			} else {
				messageAlertOn = true;
				messageWarnImage.setBackgroundResource(R.drawable.switch_on);
			}
			PrefsUtil.putBoolean(context, "is_open_message_alert", messageAlertOn);
			break;
		default:
			break;
		}
	}
	
	/** 显示检查更新的对话框 */
	private void showUpdateDialog() {
		updateDialog = DialogUtil.showLoadingDialog(context, context.getString(R.string.check_update_now));
	}
	
	/** 显示退出登录的对话框 */
	private void showLogoutDialog() {
		// The message argument is empty, so only the title and the two buttons appear; cancel and
		// confirm are handled by separate listener objects that hold this view.
		logoutDialog = DialogUtil.createDialog(context, context.getString(R.string.user_info_login_out_tips), "", 
				context.getString(R.string.custom_dialog_cancel), new LogoutCancelListener(this), 
				context.getString(R.string.custom_dialog_out), new LogoutConfirmListener(this));
	}
	
	/**
	 * Package-private so the confirm listener can start logout; the result goes to LogoutCallback.
	 */
	final void logout() {
		ApiClient.getInstance().logout(new LogoutCallback(this));
	}

	/**
	 * No work happens at start; the loading dialog is already opened in onClick.
	 */
	public void onUpdateStart() {
		
	}

	@Override
	public void onUpdateCancelled() {
		DialogUtil.dismissDialog(context, updateDialog);
	}

	@Override
	public void onUpdateTimeout() {
		DialogUtil.dismissDialog(context, updateDialog);
		// A new tip is shown only if none is currently on screen, so repeated results do not stack
		// dialogs.
		if (timeoutDialog == null || !timeoutDialog.isShowing()) {
			timeoutDialog = DialogUtil.showTipDialog(context, context.getString(R.string.check_update_timeout));
		}
	}

	@Override
	public void onUpdateLatest() {
		DialogUtil.dismissDialog(context, updateDialog);
		if (timeoutDialog == null || !timeoutDialog.isShowing()) {
			timeoutDialog = DialogUtil.showTipDialog(context, context.getString(R.string.new_version_already));
		}
	}

	@Override
	public void onUpdateFinished(boolean success) {
		// Only dismisses the loading dialog; success or failure makes no difference here.
		DialogUtil.dismissDialog(context, updateDialog);
	}
}
