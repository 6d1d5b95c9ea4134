/*
 * Appends the next page of fans. Every outcome except a successful non-empty page rolls pageOffset
 * back by 10; for example, an offset of 20 returns to 10, so the next attempt asks for the same
 * page again. The loading flag is cleared on every path, including the early return for an empty
 * page.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.AttentionListResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class FansNextPageCallback extends DataLoader.SimpleListener<AttentionListResponse> {
   final FansListView owner;

   FansNextPageCallback(FansListView view) {
      this.owner = view;
   }

   @Override
   public void onError(VolleyError error, String extra) {
      this.owner.pageOffset -= 10;
      CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
      this.owner.loading = false;
   }

   @Override
   public void onSuccess(AttentionListResponse response, String extra) {
      // A null response or null result rolls the offset back silently, with no toast.
      if(response == null || response.getResult() == null) {
         this.owner.pageOffset -= 10;
      } else if(response.getResult().getStatus() == 1) {
         // An empty successful page also rolls back the offset and returns early. It clears
         // loading itself because the return skips the final reset.
         if(response.getUserInfoList() == null || response.getUserInfoList().size() <= 0) {
            this.owner.pageOffset -= 10;
            this.owner.loading = false;
            return;
         }

         this.owner.adapter.addFans(response.getUserInfoList());
         if(this.owner.isNoDataShown() && this.owner.noDataView != null) {
            this.owner.hideNoData();
         }
      } else {
         // A non-1 status shows the error tip and rolls pageOffset back.
         this.owner.pageOffset -= 10;
         CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
      }

      this.owner.loading = false;
   }
}
