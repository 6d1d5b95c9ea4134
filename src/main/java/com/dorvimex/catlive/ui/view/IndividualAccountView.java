/*
 * Recharge screen that shows the balance, a choice between two payment methods and the recharge
 * options fetched from the server. The constructor reads the cached profile, registers a handler
 * with MessageCenter, builds the views and requests the option list; FeeListCallback then calls
 * showList. Tapping a payment method updates the icons, colours and payType, while
 * PayTypeSelectListener handles taps on the recharge options. release must be called to unregister
 * the handler, because registration happens in the constructor.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.RechargeItem;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.adapter.RechargeAdapter;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

import java.util.List;

public class IndividualAccountView extends LinearLayout implements
		View.OnClickListener {
	private static final int TYPE_WEIXIN = 1;
	private static final int TYPE_ZHIFUBAO = 2;
	Context context;
	private LayoutInflater inflater;
	private ListView listView;
	private View headerView;
	private TextView balanceText;
	private TextView weixinText;
	private TextView zhifubaoText;
	private View catGoldLayout;
	private View catGoldDivider;
	private View footerView;
	private RechargeAdapter adapter;
	/**
	 * Payment method chosen with the two buttons: 1 for the first button, 2 for the second.
	 */
	int payType = TYPE_WEIXIN;
	int defaultPayType = 0;
	Dialog loadingDialog;
	private View listRoot;
	UserProfile account;
	Handler handler;
	PayListener listener;
	/**
	 * Set from outside through setSelectedPayType, apart from the payType chosen with the buttons.
	 */
	int selectedPayType;

	public IndividualAccountView(Context context) {
		this(context, null);
	}

	public IndividualAccountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		// Both the app state and its user info may be null, in which case account stays null and
		// refreshAccount does nothing.
		if (MainApp.getInstance().getAppState() != null
				&& MainApp.getInstance().getAppState().getUserInfo() != null) {
			account = MainApp.getInstance().getAppState().getUserInfo();
		}
		registerListener();
		initViews();
	}

	public void setSelectedPayType(int type) {
		this.selectedPayType = type;
	}

	private void registerListener() {
		handler = new Handler(new PayResultHandler(this));
		// The handler is handed to MessageCenter here and stays registered until release is
		// called.
		MessageCenter.getInstance().register(handler);
	}

	/**
	 * Runs only if a profile was cached at construction. It re-reads the profile from the app
	 * state and, if one is still there, requests fresh user info for that user id through
	 * UserInfoCallback.
	 */
	final void refreshAccount() {
		if (account != null) {
			account = MainApp.getInstance().getAppState().getUserInfo();
			if (account != null) {
				ApiClient.getInstance().getUserInfo(new UserInfoCallback(this), account.getUserId());
			}
		}
	}

	final void refreshBalance() {
		if (account != null) {
			balanceText.setText("" + account.getAmount());
		}
	}

	private void initViews() {
		loadingDialog = DialogUtil.showLoadingDialog(context,
				context.getString(R.string.loading_text));

		// Inflated without a parent because it is added to the list as a header in showList.
		headerView = inflater.inflate(R.layout.individual_account_view, null);
		balanceText = (TextView) headerView
				.findViewById(R.id.individual_account_balance_value);
		weixinText = (TextView) headerView
				.findViewById(R.id.individual_account_weixin);
		zhifubaoText = (TextView) headerView
				.findViewById(R.id.individual_account_zhifubao);
		catGoldLayout = headerView.findViewById(R.id.individual_account_cat_gold);
		catGoldDivider = headerView.findViewById(R.id.individual_account_cat_gold_divider);
		// The cat-gold row and its divider are shared with the exchange screen but hidden for
		// recharges.
		catGoldLayout.setVisibility(View.GONE);
		catGoldDivider.setVisibility(View.GONE);
		listRoot = inflater.inflate(R.layout.recharge_listview, this);
		listView = (ListView) listRoot
				.findViewById(R.id.individual_account_list);
		footerView = inflater.inflate(R.layout.default_text_view, null);

		weixinText.setOnClickListener(this);
		zhifubaoText.setOnClickListener(this);

		listView.setDividerHeight(0);
		// Runs last, so every view the list callback touches already exists.
		loadRechargeList();
	}

	private void loadRechargeList() {
		ApiClient.getInstance().getRechargeList(new FeeListCallback(this));
	}

	protected void showList(List<RechargeItem> list) {
		// Header and footer go in before setAdapter because older ListView versions accept them
		// only before an adapter is set.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		adapter = new RechargeAdapter(context, list);
		adapter.setOnRechargeClickListener(new PayTypeSelectListener(this));
		listView.setAdapter(adapter);
		// Fills the balance once the header holding it is in the list.
		refreshBalance();
	}

	@Override
	public void onClick(View v) {
		// Each branch shows the tapped method's pressed icon and dark text, greys out the other
		// method and records the choice in payType.
		if (v.getId() == R.id.individual_account_weixin) {
			weixinText.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pay_weixin_press, 0, 0);
			zhifubaoText.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pay_zhifubao, 0, 0);
			weixinText.setTextColor(Color.parseColor("#454545"));
			zhifubaoText.setTextColor(Color.parseColor("#d8d8d8"));
			payType = TYPE_WEIXIN;
		} else if (v.getId() == R.id.individual_account_zhifubao) {
			weixinText.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pay_weixin, 0, 0);
			zhifubaoText.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.pay_zhifubao_press, 0, 0);
			zhifubaoText.setTextColor(Color.parseColor("#454545"));
			weixinText.setTextColor(Color.parseColor("#d8d8d8"));
			payType = TYPE_ZHIFUBAO;
		}
	}

	public interface PayListener {
		public void onFailed();

		public void onError();
	}

	public void setListener(PayListener listener) {
		this.listener = listener;
	}

	/**
	 * Without this call, MessageCenter keeps a reference to this view's handler and its callback.
	 */
	public void release() {
		if (handler != null) {
			MessageCenter.getInstance().unregister(handler);
		}
	}
}
