/*
 * Shows a pull-to-refresh list of live entries fetched through ApiClient.requestDiscoverLiveList
 * in pages of PAGE_SIZE. The view's Handler is registered with MessageCenter at construction and
 * unregistered in release. The first load, refresh, loadMore and refreshTop each pass a different
 * callback object, which reports back through setItems, appendItems, stopRefreshing and the
 * no-data methods. A no-data header is attached from the start, and headerShown tracks whether it
 * is present.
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
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.adapter.DiscoverAdapter;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

import java.util.List;

public class DiscoverListView extends RelativeLayout {

    private static final int PAGE_SIZE = 50;
    private String TAG = DiscoverListView.class.getSimpleName();

    /**
     * Receives MessageCenter messages through DiscoverHandlerCallback from construction until
     * release.
     */
    Handler handler;

    private View rootView;
    PullListView listView;
    private View loadingView;

    NoDataView noDataView;

    private boolean headerShown = false;
    private PullListView.OnRefreshListener refreshListener = new DiscoverRefreshListener(this);

    DiscoverAdapter adapter;

    private LayoutInflater inflater;
    Context context;

    /**
     * Offset of the last page request; loadMore sets it from the adapter's row item count.
     */
    int loadedCount = 0;

    LiveInfo liveInfo;

    // Lets the list callbacks reach the private no-data message method.
    static void showNoDataMessage(DiscoverListView view, String message) {
        view.showNoDataMessage(message);
    }

    public DiscoverListView(Context context) {
        this(context, null);
    }

    public DiscoverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);

        initHandler();
        initViews();
    }

    /**
     * Registration happens in the constructor, so a view that is never released stays registered
     * with MessageCenter.
     */
    private void initHandler() {
        handler = new Handler(new DiscoverHandlerCallback(this));
        MessageCenter.getInstance().register(handler);
    }

    private void initViews() {
        rootView = inflater.inflate(R.layout.live_list_view, this);
        listView = (PullListView) rootView.findViewById(R.id.zhibo_list_view_pulllistview);
        loadingView = rootView.findViewById(R.id.zhibo_list_view_loading);
        noDataView = new NoDataView(context, null);

        setupListView();
    }

    private void setupListView() {
        listView.setBackgroundResource(android.R.color.transparent);
        listView.setPullRefreshEnabled(true);
        listView.setPullLoadEnabled(true);
        listView.initFooterView();
        listView.setDividerHeight(0);
        listView.setRefreshTextColor(Color.parseColor("#000000"));
        listView.setVerticalScrollBarEnabled(false);
        listView.setRefreshMode(1);
        listView.setOnRefreshListener(refreshListener);

        // The adapter starts empty; loadLiveList below fills it.
        adapter = new DiscoverAdapter(context, null);
        listView.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        noDataView.setText(context.getString(R.string.default_no_data_tips));
        noDataView.setPreviewTopMargin(120);
        // The header is attached before any data arrives, and headerShown records it.
        listView.addHeaderView(noDataView);
        setHeaderShown(true);

        loadLiveList();
    }

    /**
     * First request: offset 0 and PAGE_SIZE rows, with the result going to
     * DiscoverRoomListCallback.
     */
    private void loadLiveList() {
        ApiClient.getInstance().requestDiscoverLiveList(new DiscoverRoomListCallback(this), 0, PAGE_SIZE);
    }

    public void setItems(List<LiveInfo> items) {
        adapter.setItems(items);
    }

    public void appendItems(List<LiveInfo> items) {
        adapter.addItems(items);
    }

    final void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Cancels the adapter's image loads and clears the stored refresh listener, then unregisters
     * the handler from MessageCenter.
     */
    public void release() {
        if (adapter != null) {
            adapter.cancelImageLoads();
        }

        if (refreshListener != null) {
            refreshListener = null;
        }

        if (handler != null) {
            MessageCenter.getInstance().unregister(handler);
        }
    }

    /**
     * The offset is getRowItemCount(), so the next page starts after the rows already held.
     * Example: 50 rows request 50 more from offset 50.
     */
    protected void loadMore() {
        if (adapter != null) {
            loadedCount = adapter.getRowItemCount();
        } else {
            loadedCount = 0;
        }
        ApiClient.getInstance().requestDiscoverLiveList(new DiscoverRoomAppendCallback(this), loadedCount, PAGE_SIZE);
    }

    /**
     * Resets the offset to 0; the result goes to DiscoverRoomReloadCallback.
     */
    protected void refresh() {
        loadedCount = 0;
        ApiClient.getInstance().requestDiscoverLiveList(new DiscoverRoomReloadCallback(this), loadedCount, PAGE_SIZE);
    }



    /**
     * Reloads from 0 with count equal to the row count when that is at least 10, else 10; the
     * floor here is 10, not PAGE_SIZE. Example: 37 rows request 37; 6 rows request 10.
     */
    public void refreshTop() {
        int count = 10;

        if (adapter != null) {
            int size = adapter.getRowItemCount();
            if (size >= 10) {
                count = size;
            }
        }

        ApiClient.getInstance().requestDiscoverLiveList(new DiscoverRoomLoadCallback(this), 0, count);
    }

    public boolean isHeaderShown() {
        return headerShown;
    }

    public void setHeaderShown(boolean shown) {
        this.headerShown = shown;
    }

    /**
     * The text always updates; the header is added only when absent, so it never appears twice.
     */
    private void showNoDataMessage(String message) {
        noDataView.setText(message);
        if (!isHeaderShown()) {
            noDataView.setPreviewTopMargin(120);
            listView.addHeaderView(noDataView);
            setHeaderShown(true);
        }
    }

    /**
     * Removes the header and clears the flag so showNoDataMessage can add it again.
     */
    final void hideNoData() {
        listView.removeHeaderView(noDataView);
        setHeaderShown(false);
    }
}
