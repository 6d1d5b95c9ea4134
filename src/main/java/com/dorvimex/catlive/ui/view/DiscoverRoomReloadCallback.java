/*
 * Handles a reload of the discover list with the same branches as DiscoverRoomLoadCallback: rooms
 * replace the adapter's items, an empty page clears them and shows the no-data message, and
 * another status shows the server's tip. It differs in resetting loadedCount to 0 after a network
 * error or a null response.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomListUpdateResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class DiscoverRoomReloadCallback extends DataLoader.SimpleListener<RoomListUpdateResponse> {
   final DiscoverListView owner;

   DiscoverRoomReloadCallback(DiscoverListView view) {
      this.owner = view;
   }

   @Override
   public void onError(VolleyError error, String extra) {
      CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
      // Only a network error or a null response zero loadedCount. A failed status or an empty page
      // leaves it at its previous value.
      this.owner.loadedCount = 0;
   }

   @Override
   public void onSuccess(RoomListUpdateResponse response, String extra) {
      if(response != null) {
         if(response.getResult() != null && response.getResult().getStatus() == 1) {
            if(response.getRoomInfoList() != null && response.getRoomInfoList().size() > 0) {
               // loadedCount is the size of the page just received; for example, 15 rooms give 15.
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
         this.owner.loadedCount = 0;
         CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
      }

   }
}
