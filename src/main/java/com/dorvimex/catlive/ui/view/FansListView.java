/*
 * Shows a fans list that loads from ApiClient in pages of 10. The first page goes through
 * FansFirstPageCallback while the view is built, and later pages go through FansNextPageCallback
 * as the list asks for more. pageOffset, loading, adapter and the no-data fields are
 * package-visible so those callbacks can update them. The empty tip is a header view on the list,
 * added at most once and tracked by noDataShown. Showing or hiding it also switches the content
 * background.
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
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.adapter.FansAdapter;
import com.dorvimex.catlive.utils.NetworkUtils;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

public class FansListView extends RelativeLayout {
   private static final int PAGE_SIZE = 10;
   Handler handler;
   private RelativeLayout contentLayout;
   Context context;
   /**
    * Start index of the last requested page; loadNextPage advances it by 10 before each request.
    */
   int pageOffset = 0;
   FansAdapter adapter;
   RelativeLayout loadingLayout;
   private boolean noDataShown = false;
   /**
    * True while a next-page request is pending; loadNextPage returns without requesting while it
    * is set.
    */
   boolean loading = false;
   /**
    * When it is null, no page is ever requested, though the list and adapter are still set up.
    */
   private UserProfile dataSource;
   private PullListView.OnRefreshListener scrollListener = new FansRefreshListener(this);
   NoDataView noDataView;
   private LayoutInflater inflater;
   private PullListView listView;
   private View rootView;

   public FansListView(Context context, AttributeSet attrs, UserProfile dataSource) {
      super(context, attrs);
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      this.dataSource = dataSource;
      this.initHandler();
      this.initViews();
   }

   public FansListView(Context context, UserProfile dataSource) {
      this(context, null, dataSource);
   }

   // lets the page callbacks show the empty tip
   static void showNoDataMessage(FansListView view, String text) {
      view.showNoData(text);
   }

   private void initHandler() {
      this.handler = new Handler(new FansHandlerCallback(this));
   }

   private void initViews() {
      this.rootView = this.inflater.inflate(R.layout.fans_list_view, this);
      this.contentLayout = (RelativeLayout)this.rootView.findViewById(R.id.fans_list_layout);
      this.loadingLayout = (RelativeLayout)this.rootView.findViewById(R.id.fans_list_loading);
      LoadingView loadingView = new LoadingView(this.context);
      this.loadingLayout.addView(loadingView);
      this.noDataView = new NoDataView(this.context, null);
      this.noDataView.setContentBackgroundColor(Color.parseColor("#f2f2f2"));
      this.noDataView.setTextColor(Color.parseColor("#999999"));
      this.listView = (PullListView)this.rootView.findViewById(R.id.fans_list_pulllistview);
      this.setupListView();
   }

   private void loadFirstPage() {
      if(this.dataSource != null) {
         // Requests indices 0 to 9; pageOffset stays 0, so the first loadNextPage asks from index
         // 10.
         ApiClient.getInstance().getFansList(new FansFirstPageCallback(this), 0, 10);
      }

   }

   final void loadNextPage() {
      // Skips the request when there is no data source or a request is still pending, e.g. a
      // second pull while the page at 10 loads is ignored.
      if(this.dataSource == null || this.loading) {
         return;
      }

      this.loading = true;
      // Advanced before sending: 0 becomes 10, then 20.
      this.pageOffset += 10;
      ApiClient.getInstance().getFansList(new FansNextPageCallback(this), this.pageOffset, 10);
   }

   private void setupListView() {
      this.listView.setBackgroundResource(android.R.color.transparent);
      this.listView.setPullLoadEnabled(true);
      this.listView.setPullRefreshEnabled(false);
      this.listView.initFooterView();
      this.listView.setDividerHeight(0);
      this.listView.setRefreshTextColor(Color.parseColor("#000000"));
      this.listView.setVerticalScrollBarEnabled(false);
      this.listView.setRefreshMode(1);
      this.listView.setAutoLoadEnabled(false);
      this.listView.setOnRefreshListener(this.scrollListener);
      this.adapter = new FansAdapter(this.context, null);
      this.listView.setAdapter(this.adapter);
      // Offline: the empty tip is shown and the spinner hidden without any request.
      if(!NetworkUtils.isNetworkAvailable(this.context)) {
         this.showNoData(this.context.getString(R.string.fans_list_no_data));
         this.loadingLayout.setVisibility(View.GONE);
      } else {
         this.loadFirstPage();
      }
   }

   final void finishRefresh() {
      // Stops both the refresh and load-more indicators in one call.
      this.listView.stopRefresh();
      this.listView.stopLoadMore();
   }

   /**
    * Cancels the adapter's pending image loads; it does not change the list data.
    */
   public void notifyAdapterChanged() {
      if(this.adapter != null) {
         this.adapter.cancelImageLoads();
      }

   }

   public boolean isNoDataShown() {
      return this.noDataShown;
   }

   public void setNoDataShown(boolean noDataShown) {
      this.noDataShown = noDataShown;
   }

   private void showNoData(String text) {
      // Switches to default_bg_color3 whenever the tip is shown; hideNoData switches back to
      // default_bg_color2.
      this.contentLayout.setBackgroundResource(R.color.default_bg_color3);
      this.noDataView.setText(text);
      // The header is added once, and repeated calls only change the text.
      if(!this.isNoDataShown()) {
         this.noDataView.setPreviewTopMargin(120);
         this.listView.addHeaderView(this.noDataView);
         this.setNoDataShown(true);
      }

   }

   final void hideNoData() {
      this.contentLayout.setBackgroundResource(R.color.default_bg_color2);
      // Removes the header and clears the flag, so a later showNoData adds it again.
      this.listView.removeHeaderView(this.noDataView);
      this.setNoDataShown(false);
   }
}
