/*
 * Shows a paged list of the users one user follows, inside a PullListView with a
 * ConcernListAdapter. The constructor builds the handler first and then the views, and setupList
 * either shows the no-data header when offline or asks for the first page through
 * ConcernListLoadCallback. Pull-up reaches loadMore through ConcernListRefreshListener, and
 * ConcernListMoreCallback answers later pages. The empty-list message is a list header whose
 * presence is tracked by noDataShown.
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
import com.dorvimex.catlive.ui.adapter.ConcernListAdapter;
import com.dorvimex.catlive.utils.NetworkUtils;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

/**
 * The users one user follows. The first page loads on construction, and later pages load on
 * pull-up.
 */
public class ConcernListView extends RelativeLayout {

    private static final int PAGE_SIZE = 10;

    Context context;
    private LayoutInflater inflater;
    private View rootView;
    private UserProfile user;

    // views
    private RelativeLayout contentLayout;
    RelativeLayout loadingLayout;
    private PullListView listView;
    NoDataView noDataView;
    ConcernListAdapter adapter;

    Handler handler;
    /**
     * Start row of the last page asked for: 0 for the first page, then 10, 20 and so on as
     * loadMore runs.
     */
    int offset = 0;
    private boolean noDataShown = false;    // 无数据提示是否已显示
    /**
     * Blocks overlapping load-more requests. ConcernListMoreCallback clears it.
     */
    boolean requesting = false;    // 是否正在请求数据中

    /**
     * A field initializer, so it exists before the constructor's initViews hands it to the list in
     * setupList.
     */
    private PullListView.OnRefreshListener refreshListener = new ConcernListRefreshListener(this);

    public ConcernListView(Context context, UserProfile user) {
        this(context, null, user);
    }

    public ConcernListView(Context context, AttributeSet attrs, UserProfile user) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.user = user;
        // handler must exist before initViews, because the refresh listener it wires up posts to
        // handler.
        initHandler();
        initViews();
    }

    private void initHandler() {
        handler = new Handler(new ConcernListHandlerCallback(this));
    }

    private void initViews() {
        // With this as the root the layout is attached here, and rootView is this view itself.
        rootView = inflater.inflate(R.layout.fans_list_view, this);

        contentLayout = (RelativeLayout) rootView.findViewById(R.id.fans_list_layout);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.fans_list_loading);
        // 自定义加载进度条
        loadingLayout.addView(new LoadingView(context));

        // 无数据提示
        noDataView = new NoDataView(context, null);
        noDataView.setContentBackgroundColor(Color.parseColor("#f2f2f2"));
        noDataView.setTextColor(Color.parseColor("#999999"));

        // 用户列表
        listView = (PullListView) rootView.findViewById(R.id.fans_list_pulllistview);
        setupList();
    }

    private void setupList() {
        listView.setBackgroundResource(android.R.color.transparent);
        // Pull-to-refresh is off and pull-to-load is on, so new data arrives through onLoadMore
        // only.
        listView.setPullLoadEnabled(true);
        listView.setPullRefreshEnabled(false);
        listView.initFooterView();
        listView.setDividerHeight(0);
        listView.setRefreshTextColor(Color.parseColor("#000000"));
        listView.setVerticalScrollBarEnabled(false);
        listView.setRefreshMode(1);
        listView.setAutoLoadEnabled(false);
        listView.setOnRefreshListener(refreshListener);

        // The adapter starts without data; ConcernListLoadCallback fills it.
        adapter = new ConcernListAdapter(context, null);
        listView.setAdapter(adapter);


        // Offline, no request is made: the no-data header shows the text and the loading spinner
        // is hidden.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showNoData(context.getString(R.string.concern_list_no_data));
            loadingLayout.setVisibility(View.GONE);
        } else {
            loadFans();
        }
    }

    private void loadFans() {
        if (user != null) {
            // First page is rows 0 to 9; offset stays 0, so the first loadMore asks from row 10.
            ApiClient.getInstance().getConcernList(new ConcernListLoadCallback(this), 0, 10);
        }
    }

    final void loadMore() {
        // A null user or a request still in flight drops the pull and leaves offset unchanged.
        if (user == null || requesting) return;
        requesting = true;
        // Advanced before the answer comes back; from 0 the first call asks for rows 10 to 19.
        offset += 10;
        ApiClient.getInstance().getConcernList(new ConcernListMoreCallback(this), offset, 10);
    }

    /**
     * Both indicators are stopped, since the list may be showing either one.
     */
    final void stopRefresh(){
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Cancels the adapter's pending image requests; no list data is reloaded here.
     */
    public void refreshData() {
        if (adapter != null) {
            adapter.cancelImageRequests();
        }
    }

    public boolean isNoDataShown() {
        return noDataShown;
    }

    public void setNoDataShown(boolean noDataShown) {
        this.noDataShown = noDataShown;
    }

    /**
     * The text is replaced on every call, but the header is added only while noDataShown is false,
     * so repeated calls leave one header with a top margin of 120.
     */
    void showNoData(String text) {
        contentLayout.setBackgroundResource(R.color.default_bg_color3);
        noDataView.setText(text);
        if (!isNoDataShown()) {
            noDataView.setPreviewTopMargin(2 * 60);
            listView.addHeaderView(noDataView);
            setNoDataShown(true);
        }
    }

    /**
     * Clearing the flag lets the next showNoData add the header again.
     */
    final void hideNoData() {
        contentLayout.setBackgroundResource(R.color.default_bg_color2);
        listView.removeHeaderView(noDataView);
        setNoDataShown(false);
    }

}
