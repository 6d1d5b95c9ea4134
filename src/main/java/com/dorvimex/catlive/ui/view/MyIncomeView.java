/*
 * Shows today's cash total and the income value for the signed-in user, and forwards three button
 * taps to an owner-supplied listener. The constructor registers a message handler with
 * MessageCenter, then builds the view. If the app state holds a user, it requests fresh user info
 * from ApiClient with a callback. refreshIncome draws whatever userIncome currently holds. The
 * handler stays registered until the owner calls unregisterMessages.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;

/**
 * 我的收入界面
 */
public class MyIncomeView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private LayoutInflater inflater;
	
	// widgets
	private View rootView;
	private TextView catValueText, yuanValueText, exchangeButton, problemButton, redPacketButton;
	
	// data
	UserProfile userIncome;
	/**
	 * Package-private so helper classes in this package can reach the owner's listener and data.
	 */
	IncomeActionListener listener;
	
	private Handler handler;
	
	
	public MyIncomeView(Context context) {
		this(context, null);	 
	}

	public MyIncomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		// Registered before the view is built, so messages can arrive as soon as construction
		// finishes; the owner must call unregisterMessages later or MessageCenter keeps holding
		// this handler.
		registerMessages();
		initView();
	}
	
	private void registerMessages() {
		handler = new Handler(new MyIncomeHandler(this));
		MessageCenter.getInstance().register(handler);
	}

	private void initView() {
		rootView = inflater.inflate(R.layout.my_income_view, this);
		catValueText = (TextView)rootView.findViewById(R.id.my_income_cat_valut);
		yuanValueText = (TextView)rootView.findViewById(R.id.my_income_yuan_value);
		exchangeButton = (TextView)rootView.findViewById(R.id.my_income_exchange_btn);
		problemButton = (TextView)rootView.findViewById(R.id.my_income_common_problem);
		redPacketButton = (TextView) rootView.findViewById(R.id.my_income_red_packet_btn);
		
		// Both levels are null-checked; with no app state or no user, userIncome stays null,
		// loadIncome sends no request and refreshIncome draws nothing.
		if (MainApp.getInstance().getAppState() != null && MainApp.getInstance().getAppState().getUserInfo() != null) {
			userIncome = MainApp.getInstance().getAppState().getUserInfo();
		}
		
		exchangeButton.setOnClickListener(this);
		problemButton.setOnClickListener(this);
		
		redPacketButton.setOnClickListener(this);
		
		loadIncome();
	}
	
	private void loadIncome() {
		if (userIncome != null) {
			ApiClient.getInstance().getUserInfo(new MyIncomeUserCallback(this), userIncome.getUserId());
		}
	}
	
	/**
	 * Reads only the userIncome field, so any code that replaces or updates it must call this
	 * afterwards for the text to change.
	 */
	final void refreshIncome() {
		if (userIncome != null) {
			float yuanVal = userIncome.getTodayCashTotal();
			// A whole value drops the decimal part: 12.0 prints as "12元", while 12.5 fails the
			// test and prints as "12.5元".
			if (Math.round(yuanVal)-yuanVal == 0) {
				yuanValueText.setText(String.valueOf((long) yuanVal)+"元");
			} else {
				yuanValueText.setText(String.valueOf(yuanVal)+"元");
			} 
			catValueText.setText(String.valueOf(userIncome.getIncome()));
		}
	}
	
	public void setListener(IncomeActionListener l) {
		this.listener = l;
	}

	/**
	 * Each branch checks the listener separately, so taps before setListener are ignored.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.my_income_exchange_btn) {
			if (listener != null) {
				listener.onExchangeClick();
			}
		} else if (v.getId() == R.id.my_income_common_problem) {
			if ( listener != null) {
				listener.onProblemClick();
			}
		} else if (v.getId() == R.id.my_income_red_packet_btn) {
			if (listener != null) {
				listener.onRedPacketClick();
			}
		}
	}
	
	public static interface IncomeActionListener {
		void onExchangeClick();
		void onProblemClick();
		void onRedPacketClick();
	}

	/**
	 * Safe to call more than once, since the handler reference is only checked, never cleared.
	 */
	public void unregisterMessages() {
		if (handler != null) {
			MessageCenter.getInstance().unregister(handler);
		}
	}
}
