/*
 * Opens the live room for a tapped card by passing the list's context and the room to
 * ActivityLauncher.startAvLive with the fixed arguments 3 and false.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.adapter.LiveCardAdapter;
import com.dorvimex.catlive.utils.ActivityLauncher;

class LiveListItemClickListener implements LiveCardAdapter.OnLiveCardClickListener{
	final LiveListView listView;
	LiveListItemClickListener(LiveListView view){
		this.listView = view;
	}
	@Override
	public void onCardClicked(LiveInfo roomInfo) {
		ActivityLauncher.startAvLive(listView.context, roomInfo, 3, false);
	}
}
