/*
 * Fills the fans list with its first page. A status of 1 with users replaces the adapter's fans
 * and hides the no-data view when it is showing. An empty list, a non-1 status, a null result or a
 * null response shows the fans no-data message instead. A network error shows the network tip as
 * well as that message.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.AttentionListResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class FansFirstPageCallback extends DataLoader.SimpleListener<AttentionListResponse> {
   final FansListView owner;

   FansFirstPageCallback(FansListView view) {
      this.owner = view;
   }

   @Override
   public void onError(VolleyError error, String extra) {
      CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
      FansListView.showNoDataMessage(this.owner, this.owner.context.getString(R.string.fans_list_no_data));
      this.owner.loadingLayout.setVisibility(View.GONE);
   }

   @Override
   public void onSuccess(AttentionListResponse response, String extra) {
      // Hidden first, so the loading layout disappears on every success path, including empty and
      // failed responses.
      this.owner.loadingLayout.setVisibility(View.GONE);
      if(response != null && response.getResult() != null && response.getResult().getStatus() == 1) {
         if(response.getResult().getStatus() == 1) {
            if(response.getUserInfoList() != null && response.getUserInfoList().size() > 0) {
               this.owner.adapter.setFans(response.getUserInfoList());
               // Unlike the discover callbacks, this guard uses isNoDataShown and not
               // isHeaderShown.
               if(this.owner.isNoDataShown() && this.owner.noDataView != null) {
                  this.owner.hideNoData();
               }
            } else {
               FansListView.showNoDataMessage(this.owner, this.owner.context.getString(R.string.fans_list_no_data));
            }
         } else {
            CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
         }
      } else {
         FansListView.showNoDataMessage(this.owner, this.owner.context.getString(R.string.fans_list_no_data));
      }

   }
}
