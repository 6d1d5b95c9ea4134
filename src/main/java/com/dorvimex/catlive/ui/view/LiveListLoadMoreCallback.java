/*
 * Appends the next page of rooms to the live list's existing adapter. A missing response or result
 * body gives a network toast, a status other than 1 gives the server's error tips, and only a
 * non-empty room list changes the cards.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class LiveListLoadMoreCallback extends DataLoader.SimpleListener<RoomBannerResponse>{
	final LiveListView listView;
	LiveListLoadMoreCallback(LiveListView listView){
		this.listView = listView;
	}
	@Override
	public void onError(VolleyError error, String tag) {
		CommonUtils.showToast(listView.context, listView.context
				.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
	}

	@Override
	public void onSuccess(RoomBannerResponse result,
			String tag) {
		if (result == null || result.getResult() == null){
			CommonUtils.showToast(listView.context, listView.context
					.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
			return;
		}
		
		if (result.getResult().getStatus() != 1){
			CommonUtils.showErrorTips(listView.context, result.getResult().getErrorCode(),
					result.getResult());
			return;
		}

		if (result.getRoomList() != null && result.getRoomList().size() > 0){
			// addCards needs the adapter created by an earlier first-page or refresh load; the
			// cards already shown are kept.
			listView.adapter.addCards(result.getRoomList());
			if (listView.isHeaderShown()) {
				if (listView.noDataView != null){
					listView.hideNoData();
				}
			}
		} else {
			// An empty page keeps the cards already shown; the no-data text appears only while the
			// header is shown.
			if (listView.isHeaderShown()) {
				listView.showNoData(listView.context.getString(R.string.default_no_data_tips));
			}
		}
	}

}
