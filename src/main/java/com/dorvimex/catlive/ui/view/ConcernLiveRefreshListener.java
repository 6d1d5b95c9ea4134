/*
 * Connects pull gestures on the followed-live list to the view: pull-to-refresh calls refresh, and
 * pull-up calls loadMore. Each gesture also posts a task on the view's handler that stops the
 * refreshing indicator 800 ms later.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

class ConcernLiveRefreshListener implements PullListView.OnRefreshListener {

    final ConcernLiveView concernLiveView;

    ConcernLiveRefreshListener(ConcernLiveView concernLiveView) {
        this.concernLiveView = concernLiveView;
    }

    @Override
    public void onRefresh() {
        // The stop is scheduled first and is timed, so the indicator ends after 800 ms whether or
        // not the request has finished.
        concernLiveView.handler.postDelayed(new ConcernLiveStopRefreshTask(this), 800);
        concernLiveView.refresh();
    }

    @Override
    public void onLoadMore() {
        concernLiveView.handler.postDelayed(new ConcernLiveStopLoadTask(this), 800);
        concernLiveView.loadMore();
    }
}
