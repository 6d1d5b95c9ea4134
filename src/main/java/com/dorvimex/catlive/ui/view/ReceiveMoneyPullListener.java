/*
 * Routes pull gestures on the receive-money list: refresh and load-more each schedule
 * stopRefreshing 800 ms ahead before starting the request, so the indicator stops after that fixed
 * delay whatever the request does.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

class ReceiveMoneyPullListener implements PullListView.OnRefreshListener{
	final ReceiveMoneyDetailView detailView;
	
	ReceiveMoneyPullListener(ReceiveMoneyDetailView detailView){
		this.detailView = detailView;
	}
	
	@Override
	public void onRefresh() {
		detailView.handler.postDelayed(new ReceiveMoneyRefreshDoneTask(this), 800);
		detailView.refresh();
	}

	@Override
	public void onLoadMore() {
		detailView.handler.postDelayed(new ReceiveMoneyLoadDoneTask(this), 800);
		detailView.loadMore();
	}
}
