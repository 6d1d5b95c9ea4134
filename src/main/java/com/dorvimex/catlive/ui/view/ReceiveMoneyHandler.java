/*
 * Handler callback for the receive-money view that returns false for every message, leaving each
 * one to the Handler's own handleMessage.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class ReceiveMoneyHandler implements Handler.Callback{
	final ReceiveMoneyDetailView detailView;
	ReceiveMoneyHandler(ReceiveMoneyDetailView detailView){
		this.detailView = detailView;
	}
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

}
