/*
 * Delayed task posted by a pull refresh that calls stopRefreshing on the receive-money view.
 */
package com.dorvimex.catlive.ui.view;

class ReceiveMoneyRefreshDoneTask implements Runnable{
	final ReceiveMoneyPullListener callback;
	ReceiveMoneyRefreshDoneTask(ReceiveMoneyPullListener callback){
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.detailView.stopRefreshing();
	}
}
