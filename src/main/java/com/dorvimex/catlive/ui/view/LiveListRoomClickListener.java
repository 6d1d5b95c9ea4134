/*
 * Opens the tapped room with ActivityLauncher.startAvLive, reaching the list's context through the
 * first-page callback that installed this listener, with the same fixed arguments as
 * LiveListItemClickListener.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.adapter.LiveCardAdapter;
import com.dorvimex.catlive.utils.ActivityLauncher;

class LiveListRoomClickListener implements LiveCardAdapter.OnLiveCardClickListener{
	final LiveListFirstPageCallback callback;
	LiveListRoomClickListener(LiveListFirstPageCallback callback){
		this.callback = callback;
	}
	@Override
	public void onCardClicked(LiveInfo roomInfo) {
		ActivityLauncher.startAvLive(callback.listView.context, roomInfo, 3, false);
	}
	
}
