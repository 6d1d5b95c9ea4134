/*
 * Handles the first-page response for the live list: it builds a banner header from any banners,
 * binds a card adapter for the rooms or shows the no-data text, then passes the raw result to the
 * view's listener. Network errors only show a toast. Unlike the refresh and paging callbacks, it
 * never checks the result status, so a null result just ends in the no-data text and a null passed
 * to the listener.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.ui.adapter.LiveCardAdapter;
import com.dorvimex.catlive.utils.CommonUtils;

class LiveListFirstPageCallback extends DataLoader.SimpleListener<RoomBannerResponse>{
	final LiveListView listView;
	LiveListFirstPageCallback(LiveListView view){
		this.listView = view;
	}
	@Override
	public void onError(VolleyError error, String tag) {
		CommonUtils.showToast(listView.context, listView.context
				.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
	}

	@Override
	public void onSuccess(RoomBannerResponse result,
			String tag) {
		// 设置Banner
		if (result != null && result.getBanners() != null
				&& result.getBanners().size() > 0) {
			listView.bannerView = new BannerView(listView.context, null, result.getBanners());
			listView.bannerView.setItemMargins(0, 0, 0, 0);
		}
		
		if (listView.isHeaderShown()) {
			if (listView.noDataView != null){
				listView.hideNoData();
			}
		}
		
		// The adapter is unbound while the header is changed and bound again at the end, once
		// listView.adapter holds its final value.
		listView.pullListView.setAdapter(null);
		if (listView.bannerView != null && listView.bannerView.getBannerCount() > 0) {
			// Removing the banner before adding it keeps the same BannerView from being attached
			// twice when this runs again.
			listView.pullListView.removeHeaderView(listView.bannerView);
			listView.pullListView.addHeaderView(listView.bannerView);
		}
		
		if (result != null && result.getRoomList() != null && result.getRoomList().size() > 0){
			listView.adapter = new LiveCardAdapter(listView.context, result.getRoomList());
			listView.adapter.setOnCardClickListener(new LiveListRoomClickListener(this));
		} else {
			listView.showNoData(listView.context.getString(R.string.default_no_data_tips));
		}
		
		listView.pullListView.setAdapter(listView.adapter);
		
		if (listView.listener != null){
			listView.listener.onDataLoaded(result);
		}
	}

}
