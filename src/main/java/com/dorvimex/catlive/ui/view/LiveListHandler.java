/*
 * Handler callback for the live list that returns false for every message, so the Handler's own
 * handleMessage still runs.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class LiveListHandler implements Handler.Callback{
	final LiveListView listView;
	LiveListHandler(LiveListView view){
		this.listView = view;
	}
	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

}
