/*
 * Handles a room-list response for the followed-live view by appending its rooms with addCards, so
 * cards already shown stay in place. A network error, a null response or a null result shows the
 * network toast. A status other than 1 shows the server's error tips. An empty room list shows the
 * empty message only when isHeaderShown returns true. This callback never changes loadedCount.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class ConcernLiveLoadCallback extends DataLoader.SimpleListener<RoomBannerResponse> {

    final ConcernLiveView concernLiveView;

    ConcernLiveLoadCallback(ConcernLiveView concernLiveView) {
        this.concernLiveView = concernLiveView;
    }

    @Override
    public void onError(VolleyError err, String tag) {
        CommonUtils.showToast(concernLiveView.context, concernLiveView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(RoomBannerResponse resp, String tag) {
        if (resp != null) {
            if (resp.getResult() == null) {
                CommonUtils.showToast(concernLiveView.context, concernLiveView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
            } else if (resp.getResult().getStatus() != 1) {
                CommonUtils.showErrorTips(concernLiveView.context, resp.getResult().getErrorCode(), resp.getResult());
            } else if (resp.getRoomList() != null && resp.getRoomList().size() > 0) {
                // addCards adds the rooms to the cards already in the adapter.
                concernLiveView.adapter.addCards(resp.getRoomList());

                // hideNoData runs only when isHeaderShown is true and the noDataView exists.
                if (concernLiveView.isHeaderShown() && concernLiveView.noDataView != null) {
                    concernLiveView.hideNoData();
                }
            } else {
                // When isHeaderShown is false, an empty page changes nothing on screen.
                if (concernLiveView.isHeaderShown()) {
                    concernLiveView.showNoDataMessage(concernLiveView.context.getString(R.string.concern_list_no_data));
                }
            }
        } else {
            CommonUtils.showToast(concernLiveView.context, concernLiveView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        }
    }
}
