package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.FeeListResponse;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

import java.util.List;

/**
 * Shows the fee list and reports failures to the optional listener.
 */
class ExchangeFeeListCallback extends DataLoader.SimpleListener<FeeListResponse> {
   final ExchangeSilverView owner;

   ExchangeFeeListCallback(ExchangeSilverView view) {
      this.owner = view;
   }

   @Override
   public void onError(VolleyError error, String extra) {
      // On a network error the list and loading dialog stay as they are; only onError is
      // reported.
      if(this.owner.listener != null) {
         this.owner.listener.onError();
      }

   }

   @Override
   public void onSuccess(FeeListResponse response, String extra) {
      if(response != null && response.getResult() != null && response.getResult().getStatus() == 1) {
         this.owner.showList(response.getFeeList());
         DialogUtil.dismissDialog(this.owner.context, this.owner.loadingDialog);
      } else {
         // A failed or missing status empties the list and reports onFailed. The loading
         // dialog is only dismissed on success.
         this.owner.showList((List)null);
         if(this.owner.listener != null) {
            this.owner.listener.onFailed();
         }
      }

   }
}
