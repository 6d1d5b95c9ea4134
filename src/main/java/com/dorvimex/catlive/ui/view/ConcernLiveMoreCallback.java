/*
 * Handles a room-list response for the followed-live view by replacing the cards. A non-empty list
 * becomes the whole adapter content and its size is stored in loadedCount. An empty list clears
 * the cards and shows the empty message. A null response or result, or a network error, shows the
 * network toast, and a status other than 1 shows the server error tips; none of these touch the
 * cards or loadedCount.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class ConcernLiveMoreCallback extends DataLoader.SimpleListener<RoomBannerResponse> {

    final ConcernLiveView concernLiveView;

    ConcernLiveMoreCallback(ConcernLiveView concernLiveView) {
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
                // Records how many rooms this response held, e.g. 8 rooms sets loadedCount to 8,
                // whatever was shown before.
                concernLiveView.loadedCount = resp.getRoomList().size();
                concernLiveView.adapter.setCards(resp.getRoomList());

                // hideNoData is called only while isHeaderShown is true and the noDataView exists.
                if (concernLiveView.isHeaderShown() && concernLiveView.noDataView != null) {
                    concernLiveView.hideNoData();
                }
            } else {
                // Cleared before the message is shown, so cards from an earlier response are not
                // left under it.
                concernLiveView.adapter.clearCards();
                concernLiveView.showNoDataMessage(concernLiveView.context.getString(R.string.concern_list_no_data));
            }
        } else {
            CommonUtils.showToast(concernLiveView.context, concernLiveView.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        }
    }
}
