/*
 * Tracks a pull with two amounts: headerVisible, the px of header shown above the first row, and
 * footerLift, the px of padding added under the footer. Move events at the top change
 * headerVisible, and those at the end change footerLift, each by the finger's travel divided by
 * DRAG_RATE. Up or cancel then decides whether to start a refresh or a load. The refreshing and
 * loading flags block new pulls until the owner calls stopRefresh or stopLoadMore. A load does not
 * start while a refresh runs. Both views are resized through padding, not layout params.
 */
package com.dorvimex.catlive.view.widget.pulllistview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvimex.catlive.R;

/**
 * ListView with a pull-to-refresh header and a load-more footer. Pulled down at the top past the
 * header's height and released, it refreshes; pulled up at the end past LOAD_PULL_DP and released
 * (or, with auto-load, scrolled to the end), it loads more. The owner ends either with
 * stopRefresh/stopLoadMore. Layouts pull_listview_header and pull_listview_footer.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

    /** Finger travel per pixel the header or footer moves. */
    private static final float DRAG_RATE = 1.8f;
    /**
     * Converted to px in the constructor. At density 2 it is 100px of lift before a release loads.
     */
    private static final int LOAD_PULL_DP = 50;

    /**
     * The header works out its own state from headerVisible and refreshing, while the footer is
     * told its state.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_BUSY = 2;

    private final View headerView;
    private final TextView headerHint;
    private final TextView headerTime;
    private final ImageView headerArrow;
    private final View headerProgress;
    /**
     * Measured once, before the header has a parent. It is both the header's natural height and
     * the pull needed to reach READY.
     */
    private final int headerHeight;
    /**
     * Never negative. The header's top padding is headerVisible - headerHeight.
     */
    private int headerVisible;

    private final View footerView;
    private final TextView footerHint;
    private final View footerLoading;
    private final int loadPullDistance;
    /**
     * Never negative. It is the footer's bottom padding while pulled up.
     */
    private int footerLift;

    private boolean refreshEnabled = true;
    private boolean loadEnabled = true;
    private boolean autoLoad;
    /**
     * These flags let initFooterView add each view at most once, however often it is called.
     */
    private boolean headerAdded;
    private boolean footerAdded;
    private boolean refreshing;
    private boolean loading;
    /**
     * Raw Y of the previous touch event. Each move's dy is measured from it.
     */
    private float lastY = -1;
    private OnRefreshListener refreshListener;
    private OnPullListener pullListener;

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Sees every touch event of the list.
     */
    public interface OnPullListener {
        void onTouchEvent(MotionEvent event);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.pull_listview_header, this, false);
        headerHint = (TextView) headerView.findViewById(R.id.pull_listview_header_hint_textview);
        headerTime = (TextView) headerView.findViewById(R.id.pull_listview_header_time);
        headerArrow = (ImageView) headerView.findViewById(R.id.pull_listview_header_arrow);
        headerProgress = headerView.findViewById(R.id.pull_listview_header_progressbar);
        // Measuring before the header is attached makes its height known in the constructor.
        headerView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        headerHeight = headerView.getMeasuredHeight();
        // Top padding of -headerHeight starts the header fully hidden.
        setHeaderVisible(0);

        footerView = inflater.inflate(R.layout.pull_listview_footer, this, false);
        footerHint = (TextView) footerView.findViewById(R.id.pull_listview_footer_hint_textview);
        footerLoading = footerView.findViewById(R.id.pull_listview_footer_loading_cnt);
        loadPullDistance = (int) (LOAD_PULL_DP * getResources().getDisplayMetrics().density);
        setFooterState(STATE_NORMAL);

        // The list listens to its own scroll state to auto-load at the end.
        super.setOnScrollListener(this);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        this.loadEnabled = enabled;
    }

    public void setAutoLoadEnabled(boolean enabled) {
        this.autoLoad = enabled;
    }

    /**
     * Adds the header if refresh is enabled and the footer if load-more is, once; called after the
     * enable setters and before setAdapter.
     */
    public void initFooterView() {
        if (refreshEnabled && !headerAdded) {
            // Passing false keeps the header from being selectable as a row.
            addHeaderView(headerView, null, false);
            headerAdded = true;
        }
        if (loadEnabled && !footerAdded) {
            addFooterView(footerView, null, false);
            footerAdded = true;
        }
    }

    public void setRefreshTextColor(int color) {
        headerHint.setTextColor(color);
        headerTime.setTextColor(color);
    }

    /**
     * Mode 1 shows the time of the last refresh under the header's hint; 0 hides it.
     */
    public void setRefreshMode(int mode) {
        headerTime.setVisibility(mode == 1 ? VISIBLE : GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.pullListener = listener;
    }

    /**
     * Closes the header and stamps the refresh time.
     */
    public void stopRefresh() {
        // The time is stamped only when a refresh was running, but the header closes either way.
        if (refreshing) {
            refreshing = false;
            headerTime.setText(getResources().getString(R.string.pull_listview_header_last_time)
                    + DateFormat.format("HH:mm", System.currentTimeMillis()));
        }
        setHeaderVisible(0);
    }

    public void stopLoadMore() {
        loading = false;
        setFooterState(STATE_NORMAL);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A row that takes the down leaves this list only the moves: the drag starts here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recording the down here gives the first move a correct dy even when a row consumed
            // the down and onTouchEvent never saw it.
            lastY = event.getRawY();
            if (pullListener != null) {
                pullListener.onTouchEvent(event);
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pullListener != null) {
            pullListener.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving 90px down grows the header by 50px (90 / 1.8).
                float dy = event.getRawY() - lastY;
                lastY = event.getRawY();
                // The header branch wins when both could apply. A header already partly shown also
                // shrinks on an upward drag.
                if (headerAdded && !refreshing && getFirstVisiblePosition() == 0
                        && (headerVisible > 0 || dy > 0)) {
                    setHeaderVisible((int) (headerVisible + dy / DRAG_RATE));
                } else if (footerAdded && !loading && getLastVisiblePosition() == getCount() - 1
                        && (footerLift > 0 || dy < 0)) {
                    // An upward move has negative dy, so subtracting grows the lift: 180px up
                    // lifts the footer 100px.
                    setFooterLift((int) (footerLift - dy / DRAG_RATE));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // While refreshing, the header stays at headerHeight until stopRefresh.
                if (headerVisible > 0 && !refreshing) {
                    // The pull must go strictly past the natural height; exactly headerHeight
                    // snaps back.
                    if (headerVisible > headerHeight) {
                        startRefresh();
                    } else {
                        setHeaderVisible(0);
                    }
                }
                if (footerLift > 0) {
                    // Read before setFooterLift(0) resets footerLift.
                    boolean pulledFar = footerLift > loadPullDistance;
                    setFooterLift(0);
                    if (pulledFar) {
                        startLoadMore();
                    }
                }
                break;
        }
        // The list still handles the event, so it scrolls as well.
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Auto-load when a scroll comes to rest at the end of a list that has rows.
        if (scrollState == SCROLL_STATE_IDLE && autoLoad && footerAdded
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && getLastVisiblePosition() == getCount() - 1) {
            // startLoadMore ignores this while a load or refresh is already running.
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    private void startRefresh() {
        refreshing = true;
        // refreshing is already set, so this shows the progress bar and holds the header fully
        // open.
        setHeaderVisible(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (loading || refreshing) {
            return;
        }
        loading = true;
        setFooterState(STATE_BUSY);
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    /**
     * Shows the lower `height` px of the header by pulling its top up with negative padding.
     */
    private void setHeaderVisible(int height) {
        headerVisible = Math.max(height, 0);
        // With headerHeight 120 and headerVisible 50, the top padding is -70, so the top 70px are
        // hidden.
        headerView.setPadding(0, headerVisible - headerHeight, 0, 0);
        // Busy wins over ready, so a header held open during a refresh shows progress, not the
        // release hint.
        int state = refreshing ? STATE_BUSY : headerVisible > headerHeight ? STATE_READY : STATE_NORMAL;
        headerArrow.setVisibility(state == STATE_BUSY ? GONE : VISIBLE);
        headerArrow.setRotation(state == STATE_READY ? 180 : 0);
        headerProgress.setVisibility(state == STATE_BUSY ? VISIBLE : GONE);
        headerHint.setText(state == STATE_BUSY ? R.string.pull_listview_header_hint_loading
                : state == STATE_READY ? R.string.pull_listview_header_hint_ready
                : R.string.pull_listview_header_hint_normal);
    }

    private void setFooterLift(int lift) {
        footerLift = Math.max(lift, 0);
        // Bottom padding grows the footer's height, raising its hint above the list's end.
        footerView.setPadding(0, 0, 0, footerLift);
        // The footer is ready only past loadPullDistance, matching the check on release.
        setFooterState(footerLift > loadPullDistance ? STATE_READY : STATE_NORMAL);
    }

    private void setFooterState(int state) {
        footerLoading.setVisibility(state == STATE_BUSY ? VISIBLE : GONE);
        footerHint.setVisibility(state == STATE_BUSY ? GONE : VISIBLE);
        footerHint.setText(state == STATE_READY ? R.string.pull_listview_footer_hint_ready
                : R.string.pull_listview_footer_hint_normal);
    }
}
