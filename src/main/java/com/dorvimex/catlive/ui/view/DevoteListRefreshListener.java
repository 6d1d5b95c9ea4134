/*
 * Connects the ranking list's pull gestures to DevoteListView. onRefresh has an empty body.
 * Load-more calls loadMore and schedules a DevoteListStopRefreshTask that stops the list
 * indicators after 800 ms.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

class DevoteListRefreshListener implements PullListView.OnRefreshListener {

    final DevoteListView devoteListView;

    DevoteListRefreshListener(DevoteListView devoteListView) {
        this.devoteListView = devoteListView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Scheduled before the request, so the indicators stop after 800 ms whether or not the
        // page has arrived.
        devoteListView.handler.postDelayed(new DevoteListStopRefreshTask(this), 800);
        devoteListView.loadMore();
    }
}
