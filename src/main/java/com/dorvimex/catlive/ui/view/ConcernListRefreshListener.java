/*
 * Pull-up on the followed-users list loads the next page, and 800 ms later the list's header and
 * footer spinners are stopped, whether or not that request has answered.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

class ConcernListRefreshListener implements PullListView.OnRefreshListener {

    final ConcernListView concernListView;

    ConcernListRefreshListener(ConcernListView concernListView) {
        this.concernListView = concernListView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        concernListView.handler.postDelayed(new ConcernListStopRefreshTask(this), 800);
        concernListView.loadMore();
    }
}
