/*
 * Handles a response that appends more rooms to the discover list. A status of 1 with rooms adds
 * them to the existing adapter and hides the no-data view. A status of 1 with no rooms shows the
 * no-data message, but only when isHeaderShown is true. Another status shows the server's error
 * tip. A null response or a network error shows the network tip.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomListUpdateResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class DiscoverRoomAppendCallback extends DataLoader.SimpleListener<RoomListUpdateResponse> {
   final DiscoverListView owner;

   DiscoverRoomAppendCallback(DiscoverListView view) {
      this.owner = view;
   }

   @Override
   public void onError(VolleyError error, String extra) {
      CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
   }

   @Override
   public void onSuccess(RoomListUpdateResponse response, String extra) {
      if(response != null) {
         if(response.getResult() != null && response.getResult().getStatus() == 1) {
            if(response.getRoomInfoList() != null && response.getRoomInfoList().size() > 0) {
               this.owner.adapter.addItems(response.getRoomInfoList());
               if(this.owner.isHeaderShown() && this.owner.noDataView != null) {
                  this.owner.hideNoData();
               }
            } else if(this.owner.isHeaderShown()) {
               DiscoverListView.showNoDataMessage(this.owner, this.owner.context.getString(R.string.default_no_data_tips));
            }
         } else if(response.getResult() != null) {
            CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
         }
      } else {
         CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
      }

   }
}
