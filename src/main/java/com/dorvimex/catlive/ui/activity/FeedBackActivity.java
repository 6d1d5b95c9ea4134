/*
 * Collects free-text feedback and an optional phone number, and sends them through Umeng's
 * feedback Conversation. The submit button and the dialog shown on back both lead to
 * submitFeedback, which does nothing when the trimmed comment is empty. The soft keyboard is
 * opened 300 ms after the views are built, through a task posted on the activity's handler.
 */
package com.dorvimex.catlive.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.model.Conversation;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.base.BaseActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.base.TitleBar;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.KeyboardUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * 意见反馈
 * 
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "FeedBackActivity";
	private static final int REQUEST_CODE = 100;
	/** 自定义actionBar */
	private TitleBar titleBar;
	/** 容器 */
	private FrameLayout contentFrame;
	/** 意见反馈布局 */
	private View feedbackView;
	/** 意见反馈布局中的电话 */
	private EditText phoneEdit;
	/** 意见反馈布局中的意见内容 */
	private EditText commentEdit;
	/** 意见反馈布局中的submit button */
	TextView submitButton;

	Handler handler;
	/** 软键盘管理 */
	private InputMethodManager inputMethodManager;
	private LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		// initHandler must run before initViews, because initViews posts the keyboard task on the
		// handler.
		setContentView(R.layout.defalut_activity_layout);
		inflater = LayoutInflater.from(this);
		initHandler();
		initViews();
		initTitleBar();
	}

	private void initHandler() {
		// Messages on this handler are handled by FeedBackHandlerCallback.
		handler = new Handler(new FeedBackHandlerCallback(this));

	}

	private void initTitleBar() {
		titleBar = (TitleBar) findViewById(R.id.default_action_bar);
		titleBar.setTitle(1001, getString(R.string.title_feed_back));
		titleBar.setBackClickListener(new FeedBackTitleListener(this));
	}

	/**
	 * The user id and phone are appended with no separator. For example, "great app" with id "42"
	 * and phone "555" becomes "great app42555". Nothing is synced when the comment is blank.
	 */
	@SuppressWarnings("deprecation")
	final void submitFeedback() {

		Conversation conversation = new Conversation(this);
		String commitString = "";
		if (!"".equals(commentEdit.getText().toString().trim())) {
			commitString = commentEdit.getText().toString().trim();
			UserProfile userModel = MainApp.getInstance().getAppState().getUserInfo();
			if (userModel != null) commitString += "" + userModel.getUserId();
			if (!"".equals(phoneEdit.getText().toString().trim())) commitString += "" + phoneEdit.getText().toString().trim();
			conversation.addUserReply(commitString);
			conversation.sync(new FeedBackSyncListener(this));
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

	/**
	 * A non-empty comment triggers the cancel-or-submit dialog instead of leaving straight away.
	 */
	@Override
	public void onBackPressed() {
		hideKeyboard();
		if (!"".equals(commentEdit.getText().toString().trim())) {
			showExitDialog();
		} else {
			finish();
		}
	}

	/** 弹出提示框 */
	private void showExitDialog() {
		// Cancel goes to FeedBackFinishListener and the confirm button to FeedBackSubmitListener.
		DialogUtil.createDialog(this, "", "", getString(R.string.custom_dialog_cancel),
				 new FeedBackFinishListener(this),
				getString(R.string.feed_back_submit), new FeedBackSubmitListener(this));
	}

	@SuppressLint("InflateParams")
	private void initViews() {
		contentFrame = (FrameLayout) findViewById(R.id.default_content_frame);
		feedbackView = inflater.inflate(R.layout.feed_back_view, null);
		commentEdit = (EditText) feedbackView.findViewById(R.id.feed_back_edit_comment);
		submitButton = (TextView) feedbackView.findViewById(R.id.feed_back_btn);
		phoneEdit = (EditText) feedbackView.findViewById(R.id.feed_back_edit_phone);
		contentFrame.addView(feedbackView);
		submitButton.setOnClickListener(this);
		KeyboardUtils.addKeyboardListener(this, new FeedBackKeyboardListener(this));
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The 300 ms delay opens the keyboard only after the inflated view has been added.
		handler.postDelayed(new FeedBackShowKeyboardTask(this), 300);
	}

	/** 显示软键盘 */
	final void showKeyboard() {
		inputMethodManager.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
	}

	/** 隐藏软键盘 */
	private void hideKeyboard() {
		inputMethodManager.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
	}

	/**
	 * The transition is applied after super.finish(), with the same value that AvActivity uses for
	 * viewers.
	 */
	@Override
	public void finish() {
		super.finish();
		CommonUtils.applyTransition(this, 2);
	}

	/**
	 * Only the submit button is registered with this listener, so every click submits.
	 */
	@Override
	public void onClick(View v) {
		hideKeyboard();
		submitFeedback();
	}
}
