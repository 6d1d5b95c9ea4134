package com.dorvimex.catlive.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.main.MainActivity;

/**
 * The home screen's bottom bar (layout bottom_bar_layout) with the home, live and mine buttons.
 * Its click listener goes to the three buttons; the selected tab's button is in selected state.
 */
public class BottomBar extends LinearLayout {

	private final View homeButton;
	private final View liveButton;
	private final View mineButton;

	public BottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.bottom_bar_layout, this);
		homeButton = findViewById(R.id.bottom_home_btn);
		liveButton = findViewById(R.id.bottom_live_btn);
		mineButton = findViewById(R.id.bottom_mine_btn);
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		homeButton.setOnClickListener(listener);
		liveButton.setOnClickListener(listener);
		mineButton.setOnClickListener(listener);
	}

	/**
	 * The activity gets the buttons' clicks.
	 */
	public void setActivity(MainActivity activity) {
		setOnClickListener(activity);
	}

	public void selectHome() {
		homeButton.setSelected(true);
		mineButton.setSelected(false);
	}

	public void selectMine() {
		homeButton.setSelected(false);
		mineButton.setSelected(true);
	}
}
