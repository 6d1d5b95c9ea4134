/*
 * Delayed task posted by a load-more pull that calls stopRefreshing on the receive-money view.
 */
package com.dorvimex.catlive.ui.view;

class ReceiveMoneyLoadDoneTask implements Runnable{
	final ReceiveMoneyPullListener callback;
	ReceiveMoneyLoadDoneTask(ReceiveMoneyPullListener callback){
		this.callback = callback;
	}
	@Override
	public void run() {
		callback.detailView.stopRefreshing();
	}
}
