/*
 * Opens the live room or the ended-live screen for a tapped Discover cell. It first checks the
 * network and then the adapter's 500 ms rapid-click guard.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;
import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.NetworkUtils;

class DiscoverItemClickListener implements android.view.View.OnClickListener {
	final DiscoverAdapter adapter;
	final LiveInfo item;
	
	DiscoverItemClickListener(DiscoverAdapter adapt,LiveInfo item) {
		adapter = adapt;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		
		// The network check runs before the rapid-click check, so an offline tap shows the toast
		// and leaves the click timestamp unchanged.
		if(!NetworkUtils.isNetworkAvailable(adapter.context)) {
			CommonUtils.showToast(adapter.context, adapter.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
			return;
		}
		if(adapter.isRapidClick()) {
			return;
		}else{
			// canJoin 1 opens the live room and 0 the ended-live screen; any other value does
			// nothing.
			if(item.getCanJoin()==1){
				//直播
				ActivityLauncher.startAvLive(adapter.context, item,3,false);		
			}else if(item.getCanJoin()==0){
				//直播结束
				ActivityLauncher.startLiveEnd(adapter.context, item);
			}
		}
	}
	
}
