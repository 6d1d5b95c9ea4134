/*
 * Replaces the live list's cards with a fresh page and records how many rooms it held. A null
 * response or result body gives a network toast, and a status other than 1 gives the server's
 * error tips; both leave the cards untouched.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class LiveListPageCallback extends DataLoader.SimpleListener<RoomBannerResponse>{
	final LiveListView listView;
	LiveListPageCallback(LiveListView listView){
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
			// pageOffset becomes the count of rooms just loaded, not a running total: a page of 20
			// rooms sets it to 20.
			listView.pageOffset = result.getRoomList().size();
			listView.adapter.setCards(result.getRoomList());
			if (listView.isHeaderShown()) {
				if (listView.noDataView != null){
					listView.hideNoData();
				}
			}
		} else {
			// An empty page clears all cards and shows the no-data text whether or not the header
			// is shown.
			listView.adapter.clearCards();
			listView.showNoData(listView.context.getString(R.string.default_no_data_tips));
		}
	}

}
