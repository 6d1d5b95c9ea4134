/*
 * Handles the server's answer to an exchange request. Status 1 sends message 100 to the owner's
 * handler and shows a success toast; ExchangeHandlerCallback turns that message into a user-info
 * refresh. Any other status shows the server's error tip. A network error, a null response or a
 * null result shows the network tip.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class ExchangeResultCallback extends DataLoader.SimpleListener<EmptySerializableResponse> {
   final ExchangeSilverView owner;

   ExchangeResultCallback(ExchangeSilverView view) {
      this.owner = view;
   }

   @Override
   public void onError(VolleyError error, String extra) {
      CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
   }

   @Override
   public void onSuccess(EmptySerializableResponse response, String extra) {
      if(response != null && response.getResult() != null) {
         if(response.getResult().getStatus() == 1) {
            // The refresh is queued on the handler rather than called directly, so the user-info
            // request starts from the handler's message loop.
            this.owner.handler.sendEmptyMessage(100);
            CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.exchange_cat_success), 0);
         } else {
            CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
         }
      } else {
         CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
      }

   }
}
