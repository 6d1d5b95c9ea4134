/*
 * Shows a pull-to-refresh list of live cards loaded through ApiClient.requestConcernLiveList in
 * pages of PAGE_SIZE. The constructor inflates the layout, configures the list, attaches a no-data
 * header and starts a first refresh. refresh, loadMore and refreshTop differ in offset, in count
 * and in the callback object that receives the result; those callbacks report back through
 * setItems, appendItems, stopRefreshing and the no-data methods. headerShown tracks whether the
 * no-data view is attached, so it is added at most once.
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
import com.dorvimex.catlive.ui.adapter.LiveCardAdapter;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

import java.util.List;

public class ConcernLiveView extends RelativeLayout {

    private static final int PAGE_SIZE = 10;

    private View rootView;
    private PullListView liveListView;
    private View loadingView;

    NoDataView noDataView;

    /**
     * Mirrors whether noDataView is a header of the list; showNoDataMessage and hideNoData keep it
     * in step.
     */
    private boolean headerShown = false;
    private PullListView.OnRefreshListener refreshListener = new ConcernLiveRefreshListener(this);

    LiveCardAdapter adapter;

    private LayoutInflater inflater;
    Context context;

    Handler handler;

    /**
     * Offset of the last page request: 0 for refresh, the adapter's item count for loadMore.
     */
    int loadedCount = 0;

    LiveInfo liveInfo;

    // Lets the list callbacks reach the no-data message method.
    static void deliverNoDataMessage(ConcernLiveView view, String message) {
        view.showNoDataMessage(message);
    }

    public ConcernLiveView(Context context) {
        this(context, null);
    }

    public ConcernLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initHandler();
        initViews();
    }

    private void initHandler() {
        handler = new Handler(new ConcernLiveHandlerCallback(this));
    }

    private void initViews() {
        rootView = inflater.inflate(R.layout.live_list_view, this);
        liveListView = (PullListView) rootView.findViewById(R.id.zhibo_list_view_pulllistview);
        loadingView = rootView.findViewById(R.id.zhibo_list_view_loading);
        // Built in code rather than found in the layout; it appears only as a list header.
        noDataView = new NoDataView(context, null);

        setupListView();
    }

    private void setupListView() {
        liveListView.setBackgroundResource(android.R.color.transparent);
        liveListView.setPullRefreshEnabled(true);
        liveListView.setPullLoadEnabled(true);
        liveListView.initFooterView();
        liveListView.setDividerHeight(0);
        liveListView.setRefreshTextColor(Color.parseColor("#000000"));
        liveListView.setVerticalScrollBarEnabled(false);
        liveListView.setRefreshMode(1);
        liveListView.setOnRefreshListener(refreshListener);

        // The adapter starts with no cards; the list fills when the refresh below returns.
        adapter = new LiveCardAdapter(context, null);
        liveListView.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);

        adapter.setOnCardClickListener(new ConcernLiveItemClickListener(this));
        loadingView.setVisibility(View.GONE);

        noDataView.setText(context.getString(R.string.concern_list_no_data));
        noDataView.setPreviewTopMargin(120);
        // The no-data header is attached before any data arrives, and headerShown records it.
        liveListView.addHeaderView(noDataView);
        setHeaderShown(true);

        // Requests the first page at offset 0.
        refresh();
    }

    public void setItems(List<LiveInfo> items) {
        adapter.setCards(items);
    }

    public void appendItems(List<LiveInfo> items) {
        adapter.addCards(items);
    }

    final void stopRefreshing() {
        liveListView.stopRefresh();
        liveListView.stopLoadMore();
    }

    /**
     * Cancels image loads started by the adapter and clears the stored refresh listener.
     */
    public void release() {
        if (adapter != null) {
            adapter.cancelImageLoads();
        }

        if (refreshListener != null) {
            refreshListener = null;
        }
    }

    /**
     * Uses the number of cards already held as the next offset. Example: with 20 cards, the next
     * 10 are requested from offset 20.
     */
    protected void loadMore() {
        if (adapter != null) {
            loadedCount = adapter.getCount();
        } else {
            loadedCount = 0;
        }
        ApiClient.getInstance().requestConcernLiveList(new ConcernLiveLoadCallback(this), loadedCount, PAGE_SIZE);
    }

    /**
     * Resets the offset to 0 and requests the first page; the result goes to
     * ConcernLiveRefreshCallback.
     */
    protected void refresh() {
        loadedCount = 0;
        ApiClient.getInstance().requestConcernLiveList(new ConcernLiveRefreshCallback(this), loadedCount, PAGE_SIZE);
    }


    /**
     * Reloads from offset 0 with enough rows to cover what is shown: count is the adapter size
     * when that is at least PAGE_SIZE, else PAGE_SIZE. Example: 23 cards request 23; 4 cards
     * request 10.
     */
    public void refreshTop() {
        int count = PAGE_SIZE;

        if (adapter != null) {
            int size = adapter.getCount();
            if (size >= PAGE_SIZE) {
                count = size;
            }
        }

        ApiClient.getInstance().requestConcernLiveList(new ConcernLiveMoreCallback(this), 0, count);
    }

    public boolean isHeaderShown() {
        return headerShown;
    }

    public void setHeaderShown(boolean shown) {
        this.headerShown = shown;
    }

    /**
     * Always updates the text; the header is added only when it is not already attached, so it
     * never appears twice.
     */
    void showNoDataMessage(String message) {
        noDataView.setText(message);
        if (!isHeaderShown()) {
            noDataView.setPreviewTopMargin(120);
            liveListView.addHeaderView(noDataView);
            setHeaderShown(true);
        }
    }

    /**
     * Removes the header and clears the flag so a later message can add it again.
     */
    final void hideNoData() {
        liveListView.removeHeaderView(noDataView);
        setHeaderShown(false);
    }
}
