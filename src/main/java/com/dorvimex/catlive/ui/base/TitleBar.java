package com.dorvimex.catlive.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;

/**
 * The screens' title bar (layout top_bar_layout): a back button on the left, the title, and an
 * optional text action on the right.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {

	/** setTitle mode: the title with the back button shown. */
	public static final int MODE_BACK_TITLE = 1001;

	public interface BackClickListener {
		void onBackClick();
	}

	public interface OnActionListener {
		void onAction();
	}

	private final View backView;
	private final TextView titleText;
	private final TextView rightText;
	private BackClickListener backListener;
	private OnActionListener actionListener;

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.top_bar_layout, this);
		backView = findViewById(R.id.action_bar_left_layout);
		titleText = (TextView) findViewById(R.id.action_bar_title);
		rightText = (TextView) findViewById(R.id.action_bar_txt_btn);
		backView.setOnClickListener(this);
		rightText.setOnClickListener(this);
	}

	/**
	 * Sets the title; mode MODE_BACK_TITLE shows the back button, any other mode hides it.
	 */
	public void setTitle(int mode, String title) {
		backView.setVisibility(mode == MODE_BACK_TITLE ? VISIBLE : GONE);
		titleText.setText(title);
	}

	public String getTitle() {
		return titleText.getText().toString();
	}

	public void setBackClickListener(BackClickListener listener) {
		backListener = listener;
	}

	/**
	 * Listener for the right text action.
	 */
	public void setTitleBarListener(OnActionListener listener) {
		actionListener = listener;
	}

	public void setRightText(boolean show, String text) {
		rightText.setVisibility(show ? VISIBLE : GONE);
		rightText.setText(text);
	}

	public void setRightTextColor(int color) {
		rightText.setTextColor(color);
	}

	@Override
	public void onClick(View v) {
		if (v == backView && backListener != null) {
			backListener.onBackClick();
		} else if (v == rightText && actionListener != null) {
			actionListener.onAction();
		}
	}
}
