/*
 * Builds a fresh adapter for the discover list from a room list response. The list's adapter is
 * detached first. When rooms arrive it is replaced by a new DiscoverAdapter; otherwise the no-data
 * message appears. Unlike the load, reload and append callbacks, this one never checks the result
 * status.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.RoomListUpdateResponse;
import com.dorvimex.catlive.ui.adapter.DiscoverAdapter;
import com.dorvimex.catlive.utils.CommonUtils;

class DiscoverRoomListCallback extends DataLoader.SimpleListener<RoomListUpdateResponse> {
   final DiscoverListView owner;

   DiscoverRoomListCallback(DiscoverListView view) {
      this.owner = view;
   }

   @Override
   public void onError(VolleyError error, String extra) {
      CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
   }

   @Override
   public void onSuccess(RoomListUpdateResponse response, String extra) {
      // The no-data view is hidden before the response is inspected, so an empty response shows it
      // again below.
      if(this.owner.isHeaderShown() && this.owner.noDataView != null) {
         this.owner.hideNoData();
      }

      this.owner.listView.setAdapter(null);
      if(response != null && response.getRoomInfoList() != null && response.getRoomInfoList().size() > 0) {
         this.owner.adapter = new DiscoverAdapter(this.owner.context, response.getRoomInfoList());
      } else {
         DiscoverListView.showNoDataMessage(this.owner, this.owner.context.getString(R.string.default_no_data_tips));
      }

      // On an empty response this reattaches whatever adapter the owner already held, since no new
      // one was built.
      this.owner.listView.setAdapter(this.owner.adapter);
   }
}
