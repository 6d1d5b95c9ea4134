package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.FeeListResponse;
import com.dorvimex.catlive.utils.dialog.DialogUtil;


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
      // On a network error the list stays as it is; the loading dialog is dismissed and
      // onError is reported.
      DialogUtil.dismissDialog(this.owner.context, this.owner.loadingDialog);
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
         // dialog is dismissed as well.
         this.owner.showList(null);
         DialogUtil.dismissDialog(this.owner.context, this.owner.loadingDialog);
         if(this.owner.listener != null) {
            this.owner.listener.onFailed();
         }
      }

   }
}
