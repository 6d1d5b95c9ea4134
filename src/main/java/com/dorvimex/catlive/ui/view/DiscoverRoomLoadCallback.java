/*
 * Replaces the discover list's items with a freshly loaded page of rooms. A status of 1 with rooms
 * sets loadedCount, replaces the adapter's items and hides the no-data view. A status of 1 with no
 * rooms clears the adapter and shows the no-data message. Another status shows the server's error
 * tip. A null response or a network error shows the network tip.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomListUpdateResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class DiscoverRoomLoadCallback extends DataLoader.SimpleListener<RoomListUpdateResponse> {
   final DiscoverListView owner;

   DiscoverRoomLoadCallback(DiscoverListView view) {
      this.owner = view;
   }

   @Override
   public void onError(VolleyError error, String extra) {
      CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
   }

   @Override
   public void onSuccess(RoomListUpdateResponse response, String extra) {
      if(response != null) {
         // A non-null response with a null result matches neither branch and leaves the list and
         // loadedCount as they were.
         if(response.getResult() != null && response.getResult().getStatus() == 1) {
            if(response.getRoomInfoList() != null && response.getRoomInfoList().size() > 0) {
               // loadedCount takes this page's size; for example, 20 rooms give 20. Empty pages
               // and errors leave it untouched here.
               this.owner.loadedCount = response.getRoomInfoList().size();
               this.owner.adapter.setItems(response.getRoomInfoList());
               if(this.owner.isHeaderShown() && this.owner.noDataView != null) {
                  this.owner.hideNoData();
               }
            } else {
               this.owner.adapter.clearItems();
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
