/*
 * Shows the user's balance and cat-gold income and lists the exchange options fetched from the
 * server. Building the view opens a loading dialog, fills the header from the cached profile if
 * there is one, and requests the option list; the list callback then calls showList. Picking an
 * option leads to showExchangeDialog, and its confirm listener leads to exchange, which sends the
 * request. The callback and listener classes all receive this view, so they can reach its
 * package-private fields such as handler, listener, loadingDialog and tipDialog.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Dialog;
import android.content.Context;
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
import com.dorvimex.catlive.model.ExchangeItem;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.adapter.RechargeAdapter2;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

import java.util.List;

public class ExchangeSilverView extends LinearLayout {

	private LayoutInflater inflater;
	private static final int LIMIT = 100;
	/**
	 * Kept so the string lookups, dialogs and adapter created after construction can use it.
	 */
	Context context;
	private RechargeAdapter2 adapter;
	private View contentView;
	private TextView rechargeTitle;
	private TextView balanceText;
	private LinearLayout choiceLayout;
	private View catGoldView;
	private TextView catGoldValue;
	private View listLayout;
	private ListView listView;
	Handler handler;
	ExchangeListener listener;
	/**
	 * Cached profile shown in the header; it stays null when the app state held no user at
	 * construction, and refreshAccount then does nothing.
	 */
	UserProfile account;
	Dialog tipDialog;
	Dialog loadingDialog;

	public ExchangeSilverView(Context context) {
		this(context, null);
	}

	public ExchangeSilverView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initHandler();
		initViews();
	}

	public void clear() {
	}

	private void initHandler() {
		handler = new Handler(new ExchangeHandlerCallback(this));
	}

	private void initViews() {
		// The dialog is stored in a field so the list and exchange callbacks, which get this view,
		// can reach it.
		loadingDialog = DialogUtil.showLoadingDialog(context, context.getString(R.string.loading_text));

		// Inflated without a parent: this layout is not attached here but added later as the list
		// header in showList.
		contentView = inflater.inflate(R.layout.individual_account_view, null);
		rechargeTitle = (TextView) contentView.findViewById(R.id.individual_account_recharge_title);
		balanceText = (TextView) contentView.findViewById(R.id.individual_account_balance_value);
		choiceLayout = (LinearLayout) contentView.findViewById(R.id.individual_account_choice_layout);
		catGoldView = contentView.findViewById(R.id.individual_account_cat_gold);
		catGoldValue = (TextView) contentView.findViewById(R.id.individual_account_cat_gold_value);

		// Inflated with this view as root, so the list layout is added as a child and the returned
		// view is this layout itself.
		listLayout = inflater.inflate(R.layout.recharge_listview, this);
		listView = (ListView) listLayout.findViewById(R.id.individual_account_list);
		rechargeTitle.setText(context.getString(R.string.exchange_choice_title));

		listView.setDividerHeight(0);
		// The header layout is shared with the recharge screen; the payment-choice row has no use
		// when exchanging, so it is hidden.
		choiceLayout.setVisibility(GONE);

		// Both the app state and its user info are checked, because either may still be null, for
		// example before login completes.
		if (MainApp.getInstance().getAppState() != null && MainApp.getInstance().getAppState().getUserInfo() != null) {
			account = MainApp.getInstance().getAppState().getUserInfo();
			refreshAccount();
		}

		// Runs even when a cached profile was shown; the reply is handled by
		// ExchangeFeeListCallback.
		loadAccount();
	}

	/**
	 * Writes the amount into the balance field and the income into the cat-gold field, using
	 * string concatenation to turn the numbers into text.
	 */
	final void refreshAccount() {
		if (account != null) {
			balanceText.setText("" + account.getAmount());
			catGoldValue.setText("" + account.getIncome());
		}
	}

	private void loadAccount() {
		ApiClient.getInstance().getExchangeList(new ExchangeFeeListCallback(this));
	}

	protected void showList(List<ExchangeItem> list) {
		// The header is added before setAdapter because older ListView versions accept header
		// views only before an adapter is set.
		listView.addHeaderView(contentView);
		adapter = new RechargeAdapter2(context, list);
		adapter.setSelectListener(new ExchangeSelectionListener(this));
		listView.setAdapter(adapter);
	}

	final void showExchangeDialog(int feeId, int coinValue) {
		// replaceAll reads "coin" as a regular expression; since it holds no special characters it
		// matches literally, and each occurrence becomes feeId, so with feeId 30 the word "coin"
		// turns into "30".
		String dialogMessage = context.getString(R.string.excahnge_cat_tips);
		String replacedMessage = dialogMessage.replaceAll("coin", "" + feeId);
		// The title is empty, and the confirm listener carries feeId and coinValue so that
		// confirming can start the exchange.
		tipDialog = DialogUtil.createDialog(context, "", replacedMessage, context.getString(R.string.custom_dialog_cancel),
				new ExchangeCancelClickListener(this), context.getString(R.string.custom_dialog_ok),
				new ExchangeOptionClickListener(this, feeId, coinValue));
	}

	protected void exchange(int coinValue, int exchangeAmount) {
		// The result goes to ExchangeResultCallback, which gets this view.
		ApiClient.getInstance().exchangeSilver(new ExchangeResultCallback(this), coinValue, exchangeAmount);
	}

	/**
	 * Callbacks this view offers its host for a failed exchange and for an error.
	 */
	public interface ExchangeListener {
		public void onFailed();

		public void onError();
	}

	public void setListener(ExchangeListener listener) {
		this.listener = listener;
	}
}
