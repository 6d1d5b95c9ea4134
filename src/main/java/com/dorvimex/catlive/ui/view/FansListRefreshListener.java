package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

class FansListRefreshListener implements PullListView.OnRefreshListener {

    final FansListView fansListView;

    FansListRefreshListener(FansListView fansListView) {
        this.fansListView = fansListView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The stop task is posted before the request, so the indicator stops after 800 ms
        // regardless of the response.
        fansListView.handler.postDelayed(new FansListStopRefreshTask(this), 800);
        fansListView.loadMore();
    }
}
