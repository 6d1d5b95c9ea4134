/*
 * Delayed task posted by a load-more pull that calls finishRefresh on the live list.
 */
package com.dorvimex.catlive.ui.view;

class LiveListLoadMoreDoneTask implements Runnable{
	final LiveListPullListener callback;
	LiveListLoadMoreDoneTask(LiveListPullListener callback){
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.listView.finishRefresh();
	}
}
