/*
 * Follow-button listener for a fans row. It drops taps within 300 ms of the previous one and
 * otherwise asks FansAdapter.toggleAttention to flip the follow state at its position.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;

import com.dorvimex.catlive.ui.itemview.FansListItemView;

class FansFollowClickListener implements View.OnClickListener {
	final FansAdapter adapter;
	final int position;
	final FansListItemView view;
	
	
	FansFollowClickListener(FansAdapter adapt,int position,FansListItemView view) {
		adapter = adapt;
		this.position= position;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {

		if(adapter.isRapidClick(300)) {
			return;
		}
		
		adapter.toggleAttention(position,view);
		
	}

}
