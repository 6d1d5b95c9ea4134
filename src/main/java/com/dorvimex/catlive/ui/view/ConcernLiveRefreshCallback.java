/*
 * Handles the refresh response for the followed-live view. Its card and message handling matches
 * the load-more callback: a non-empty list replaces the cards and sets loadedCount, and an empty
 * one clears them and shows the empty message. The difference is that a network error or a null
 * response also resets loadedCount to 0. A null result or a status other than 1 only shows a toast
 * or the error tips, and leaves loadedCount as it was.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class ConcernLiveRefreshCallback extends DataLoader.SimpleListener<RoomBannerResponse> {

    final ConcernLiveView concernLiveView;

    ConcernLiveRefreshCallback(ConcernLiveView concernLiveView) {
        this.concernLiveView = concernLiveView;
    }

    @Override
    public void onError(VolleyError err, String tag) {
        CommonUtils.showToast(concernLiveView.context, concernLiveView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        // Zeroed so the count no longer reflects rooms from a previous response.
        concernLiveView.loadedCount = 0;
    }

    @Override
    public void onSuccess(RoomBannerResponse resp, String tag) {
        if (resp != null) {
            if (resp.getResult() == null) {
                CommonUtils.showToast(concernLiveView.context, concernLiveView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
            } else if (resp.getResult().getStatus() != 1) {
                CommonUtils.showErrorTips(concernLiveView.context, resp.getResult().getErrorCode(), resp.getResult());
            } else if (resp.getRoomList() != null && resp.getRoomList().size() > 0) {
                // For example, a refresh returning 5 rooms sets loadedCount to 5 and shows exactly
                // those 5 cards.
                concernLiveView.loadedCount = resp.getRoomList().size();
                concernLiveView.adapter.setCards(resp.getRoomList());

                if (concernLiveView.isHeaderShown() && concernLiveView.noDataView != null) {
                    concernLiveView.hideNoData();
                }
            } else {
                concernLiveView.adapter.clearCards();
                concernLiveView.showNoDataMessage(concernLiveView.context.getString(R.string.concern_list_no_data));
            }
        } else {
            // A null response resets the count to 0, like a network error does.
            concernLiveView.loadedCount = 0;
            CommonUtils.showToast(concernLiveView.context, concernLiveView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        }
    }
}
