/*
 * Rebuilds the live list from a refresh response: it keeps, replaces or creates the banner header,
 * then replaces the cards. pageOffset is reset to 0 on a network error or a null response, and set
 * to the room count when rooms arrive. Failures with a result body show a toast or the server's
 * error tips and leave the list as it is.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class LiveListRefreshCallback extends DataLoader.SimpleListener<RoomBannerResponse>{
	final LiveListView listView;
	LiveListRefreshCallback(LiveListView listView){
		this.listView = listView;
	}
	@Override
	public void onError(VolleyError error, String tag) {
		CommonUtils.showToast(listView.context, listView.context
				.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
		listView.pageOffset = 0;
	}

	@Override
	public void onSuccess(RoomBannerResponse result,
			String tag) {
		if (result == null){
			listView.pageOffset = 0;
			CommonUtils.showToast(listView.context, listView.context
					.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
			return;
		}
		
		if (result.getResult() == null){
			CommonUtils.showToast(listView.context, listView.context
					.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
			return;
		}
		
		if (result.getResult().getStatus() != 1){
			CommonUtils.showErrorTips(listView.context, result.getResult().getErrorCode(),
					result.getResult());
			return;
		}
		
		// 设置Banner
		if (result.getBanners() != null){
			if (listView.bannerView == null){
				listView.bannerView = new BannerView(listView.context, null, result.getBanners());
				listView.bannerView.setItemMargins(0, 0, 0, 0);
			} else {
				// The header is detached first so the addHeaderView call below attaches the kept
				// or new banner exactly once.
				listView.pullListView.removeHeaderView(listView.bannerView);
				if (listView.bannerView.isSameBanners(result.getBanners())){
					// 是同一个，什么不做
				} else {
					// The old banner is released before its replacement is built; an equal banner
					// list keeps the current view as it is.
					listView.bannerView.release();
					listView.bannerView = new BannerView(listView.context, null, 
							result.getBanners());
					listView.bannerView.setItemMargins(0, 0, 0, 0);
				}
			}
			
			if (listView.isHeaderShown()) {
				if (listView.noDataView != null){
					listView.hideNoData();
				}
			}
			
			// Cards are cleared whenever a banner list arrives, and the room list below then
			// refills them or shows the no-data text; a null banner list leaves any existing
			// header in place.
			listView.adapter.clearCards();
			listView.pullListView.addHeaderView(listView.bannerView);
		}

		if (result.getRoomList() != null && result.getRoomList().size() > 0){
			listView.pageOffset = result.getRoomList().size();
			listView.adapter.setCards(result.getRoomList());
			if (listView.isHeaderShown()) {
				if (listView.noDataView != null){
					listView.hideNoData();
				}
			}
		} else {
			listView.adapter.clearCards();
			listView.showNoData(listView.context.getString(R.string.default_no_data_tips));
		}
	}

}
