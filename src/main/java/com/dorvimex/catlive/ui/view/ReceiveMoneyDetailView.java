/*
 * Shows the user's received-money records in a pull list with a total header, loading pages of
 * PAGE_SIZE through ApiClient. The constructor creates a Handler, inflates the list and shows the
 * no-data view. It adds the header and immediately requests the first page. Pull gestures reach
 * refresh or loadMore through ReceiveMoneyPullListener, and each request passes a callback object
 * that holds this view. stopRefreshing ends both pull states once a response is handled.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.model.CashRecord;
import com.dorvimex.catlive.ui.adapter.ReceiveMoneyDetailAdapter;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

import java.util.List;

/**
 * 收款明细
 */
public class ReceiveMoneyDetailView extends LinearLayout {

	/**
	 * Number of records asked for per request.
	 */
	private static final int PAGE_SIZE = 10;
	Context context;
	private LayoutInflater inflater;
	
	// widgets
    private View rootView;
	/**
	 * Fields left package-private are reached by the separate callback and handler classes in this
	 * package.
	 */
	PullListView listView;
	private View loadingView;
	View noDataView;
	private TextView noDataText;
	private View headerView;
	TextView totalValueText;
	
	// data 
	private List<CashRecord> records;
	ReceiveMoneyDetailAdapter adapter;
	/**
	 * Used as an item offset, not a page number: it is 0 for the first load and the adapter's
	 * current count for appends.
	 */
	private int pageIndex = 0;
	
	// Handler 
	Handler handler;
	
	public ReceiveMoneyDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		initHandler();
		initView();
	}
	
	public ReceiveMoneyDetailView(Context context) {
		this(context, null);
	}
	
	private void initHandler() {
		// Created before initView so the handler exists before the first request is sent from
		// initView.
		handler = new Handler(new ReceiveMoneyHandler(this));
	}

	private void initView() {
		rootView = inflater.inflate(R.layout.default_pulllistview, this);
		listView = (PullListView)rootView.findViewById(R.id.default_pulllistview);
		loadingView = rootView.findViewById(R.id.default_pulllistview_loading);
		noDataView = rootView.findViewById(R.id.default_pulllistview_nodata);
		
		noDataText = (TextView)noDataView.findViewById(R.id.default_no_data_text);
		noDataText.setText(context.getString(R.string.receive_money_no_info));
		// The no-data view starts visible and the loading view hidden, so an empty message shows
		// until records arrive.
		noDataView.setVisibility(View.VISIBLE);
		
		loadingView.setVisibility(View.GONE);
		listView.setBackgroundResource(R.color.default_bg_color2);
		// Only pull-up loading is enabled; pull-down refresh is turned off here.
		listView.setPullLoadEnabled(true);
		listView.setPullRefreshEnabled(false);
		listView.initFooterView();
		listView.setDividerHeight(0);
		listView.setRefreshTextColor(Color.parseColor("#000000"));
		listView.setVerticalScrollBarEnabled(false);
		listView.setRefreshMode(1);
		// refreshListener is a field initializer, which runs before this constructor body, so it
		// is already non-null at this point.
		listView.setOnRefreshListener(refreshListener);
		initHeader();
		loadRecords();
	}
	
	/**
	 * 总额
	 */
	private void initHeader() {
		// Inflated without a parent because addHeaderView attaches it to the list.
		headerView = inflater.inflate(R.layout.receive_money_detaile_top_view, null);
		totalValueText = (TextView) headerView.findViewById(R.id.receive_money_detail_top_total_value);
		// Starts at "0元" until a response fills in the real total.
		totalValueText.setText("0元");
		listView.addHeaderView(headerView);
	}
	
	/**
	 * 加载收款记录
	 */
	private void loadRecords() {
		ApiClient.getInstance().requestReceiveMoneyRecords(new ReceiveMoneyRefreshCallback(this), pageIndex, PAGE_SIZE);
	}
	
	/**
	 * 刷新完毕
	 */
	final void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	/**
	 * Resets the offset to 0 so the next request fetches the first page again.
	 */
	protected void refresh() {
		this.pageIndex = 0;
		ApiClient.getInstance().requestReceiveMoneyRecords(new ReceiveMoneyLoadMoreCallback(this), pageIndex, PAGE_SIZE);
	}
	
	protected void loadMore() {
		// For example, with 20 records shown the next request starts at offset 20 and asks for up
		// to 10 more; this needs adapter to be set first.
		this.pageIndex = adapter.getCount();
		ApiClient.getInstance().requestReceiveMoneyRecords(new ReceiveMoneyAppendCallback(this), pageIndex, PAGE_SIZE);
	}

	/**
	 * 刷新和加载更多事件监听
	 */
	private PullListView.OnRefreshListener refreshListener = new ReceiveMoneyPullListener(this);
}
