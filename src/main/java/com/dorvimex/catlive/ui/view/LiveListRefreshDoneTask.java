/*
 * Delayed task posted by a pull refresh that calls finishRefresh on the live list.
 */
package com.dorvimex.catlive.ui.view;

class LiveListRefreshDoneTask implements Runnable{
	final LiveListPullListener callback;
	LiveListRefreshDoneTask(LiveListPullListener callback){
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.listView.finishRefresh();
	}
}
