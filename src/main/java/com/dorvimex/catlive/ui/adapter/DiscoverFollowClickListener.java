/*
 * Follow-button listener for a Discover cell; it passes the bound LiveInfo to
 * DiscoverAdapter.followUser.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;

import com.dorvimex.catlive.model.LiveInfo;

class DiscoverFollowClickListener implements android.view.View.OnClickListener{

	final DiscoverAdapter adapter;
	final LiveInfo item;
	
	DiscoverFollowClickListener(DiscoverAdapter adapt,LiveInfo item) {
		adapter = adapt;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		adapter.followUser(item);
		
	}
	
}
