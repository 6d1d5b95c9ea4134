/*
 * Drives the live list's pull gestures: each refresh or load-more schedules finishRefresh 800 ms
 * ahead and then starts the load, so the indicator stops after that fixed delay whether or not
 * data has arrived.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

class LiveListPullListener implements PullListView.OnRefreshListener{
	final LiveListView listView;
	
	LiveListPullListener(LiveListView listView){
		this.listView = listView;
	}
	
	@Override
	public void onRefresh() {
		listView.handler.postDelayed(new LiveListRefreshDoneTask(this), 800);
		listView.refresh();
	}

	@Override
	public void onLoadMore() {
		listView.handler.postDelayed(new LiveListLoadMoreDoneTask(this), 800);
		listView.loadMore();
	}
}
