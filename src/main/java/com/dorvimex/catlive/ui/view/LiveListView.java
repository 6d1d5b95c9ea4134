/*
 * Pull-to-refresh list of live-room cards, loaded from the server in pages of 30. The first page
 * is requested on construction, pulling down refreshes from offset 0, and the automatic load-more
 * uses the number of cards already held as its offset. reloadAll fetches everything shown in one
 * request, and each request has its own callback class that holds this view. A no-data header is
 * added and removed through showNoData and hideNoData, with headerShown recording whether it is in
 * the list so it is never added twice.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.ui.adapter.LiveCardAdapter;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

import java.util.List;

public class LiveListView extends RelativeLayout {

	private static final int PAGE_SIZE = 30;
	private String TAG = LiveListView.class.getSimpleName();
	Context context;
	private LayoutInflater inflater;
	private View contentView;
	private View loadingView;
	PullListView pullListView;
	NoDataView noDataView;
	LiveCardAdapter adapter;
	BannerView bannerView;
	/**
	 * Offset of the last page requested; refresh sets it to 0 and loadMore sets it to the current
	 * card count.
	 */
	int pageOffset = 0;
	LiveInfo live;
	private boolean headerShown = false;
	BannerClickListener listener;
	Handler handler;
	private PullListView.OnRefreshListener pullListener = new LiveListPullListener(this);

	public LiveListView(Context context) {
		this(context, null);
	}

	public LiveListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initHandler();
		initViews();
	}

	private void initHandler() {
		handler = new Handler(new LiveListHandler(this));
	}

	private void initViews() {
		contentView = inflater.inflate(R.layout.live_list_view, this);
		pullListView = (PullListView) contentView
				.findViewById(R.id.zhibo_list_view_pulllistview);
		loadingView = contentView.findViewById(R.id.zhibo_list_view_loading);

		// Created here and shown as a list header until data arrives, which avoids a blank list
		// while the first page loads.
		noDataView = new NoDataView(context, null);
		initList();

	}

	private void initList() {
		pullListView.setBackgroundResource(android.R.color.transparent);
		pullListView.setPullRefreshEnabled(true);
		pullListView.setAutoLoadEnabled(true);
		pullListView.initFooterView();
		pullListView.setDividerHeight(0);
		pullListView.setRefreshTextColor(Color.parseColor("#000000"));
		pullListView.setVerticalScrollBarEnabled(false);
		pullListView.setRefreshMode(1);

		pullListView.setOnRefreshListener(pullListener);

		adapter = new LiveCardAdapter(context, null);
		pullListView.setAdapter(adapter);
		loadingView.setVisibility(GONE);
		adapter.setOnCardClickListener(new LiveListItemClickListener(this));

		loadingView.setVisibility(GONE);
		noDataView.setText(context.getString(R.string.default_no_data_tips));
		// 120 is used because no banner exists yet; showNoData uses 12 once a banner is present.
		noDataView.setPreviewTopMargin(120);
		pullListView.addHeaderView(noDataView);
		// Keeps the flag in step with the header just added, so showNoData will not add it a
		// second time.
		setHeaderShown(true);
		loadFirstPage();
	}

	private void loadFirstPage() {
		ApiClient.getInstance().getLiveList(new LiveListFirstPageCallback(this), 0, PAGE_SIZE);
	}

	public void setItems(List<LiveInfo> liveInfoList) {
		adapter.setCards(liveInfoList);
	}

	public void addItems(List<LiveInfo> liveInfoList) {
		adapter.addCards(liveInfoList);
	}

	final void finishRefresh() {
		pullListView.stopRefresh();
		pullListView.stopLoadMore();
	}

	public void release() {
		if (adapter != null) {
			adapter.cancelImageLoads();
		}
		if (pullListener != null) {
			pullListener = null;
		}

		if (bannerView != null) {
			bannerView.release();
		}
	}

	protected void loadMore() {
		if (adapter != null) {
			// With 30 cards loaded, the next request asks for 30 items starting at offset 30.
			pageOffset = adapter.getCount();
		} else {
			pageOffset = 0;
		}
		ApiClient.getInstance().getLiveList(new LiveListLoadMoreCallback(this), pageOffset,
				PAGE_SIZE);
	}

	protected void refresh() {
		pageOffset = 0;
		ApiClient.getInstance().getLiveList(new LiveListRefreshCallback(this), pageOffset,
				PAGE_SIZE);
	}

	public void reloadAll() {
		int pageSize = 10;
		if (adapter != null) {
			int currentCount = adapter.getCount();
			// At least 10 items are requested: with 7 cards the size is 10, with 45 it is 45, so
			// one reload covers every card already shown.
			pageSize = currentCount >= 10 ? currentCount : pageSize;
		}

		ApiClient.getInstance().getLiveList(new LiveListPageCallback(this), 0, pageSize);
	}

	public boolean isHeaderShown() {
		return headerShown;
	}

	public void setHeaderShown(boolean headerShown) {
		this.headerShown = headerShown;
	}

	public void pauseBanner() {
		if (bannerView != null) {
			bannerView.stopAutoScroll();
		}
	}

	public void resumeBanner() {
		// Stopping first means the banner is always restarted from a stopped state.
		pauseBanner();
		if (bannerView != null) {
			bannerView.startAutoScroll();
		}
	}

	public void setBannerListener(BannerClickListener listener) {
		this.listener = listener;
	}

	public interface BannerClickListener {
		public void onDataLoaded(RoomBannerResponse info);
	}

	void showNoData(String text) {
		noDataView.setText(text);
		// The header is added only when it is missing. Its top margin is 12 below a banner and 120
		// without one.
		if (!isHeaderShown()) {
			if (bannerView != null) {
				noDataView.setPreviewTopMargin(12);
			} else {
				noDataView.setPreviewTopMargin(120);
			}
			pullListView.addHeaderView(noDataView);
			setHeaderShown(true);
		}
	}

	final void hideNoData() {
		// The flag is cleared so the next showNoData adds the header again.
		pullListView.removeHeaderView(noDataView);
		setHeaderShown(false);
	}
}
