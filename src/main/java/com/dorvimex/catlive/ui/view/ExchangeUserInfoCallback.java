/*
 * Receives refreshed user info after an exchange. When the response holds user info, it stores
 * that info in the exchange view's account and in the app state. It then broadcasts message 100005
 * through MessageCenter and calls refreshAccount.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;

class ExchangeUserInfoCallback extends DataLoader.SimpleListener<UserInfoSerializableResponse> {
   final ExchangeHandlerCallback owner;

   ExchangeUserInfoCallback(ExchangeHandlerCallback callback) {
      this.owner = callback;
   }

   /**
    * A network error is ignored, so the account shown earlier stays in place.
    */
   @Override
   public void onError(VolleyError error, String extra) {
   }

   @Override
   public void onSuccess(UserInfoSerializableResponse response, String extra) {
      // A null response or missing user info changes nothing and sends no broadcast.
      if(response != null && response.getUserInfo() != null) {
         this.owner.owner.account = response.getUserInfo();
         MainApp.getInstance().getAppState().setUserInfo(this.owner.owner.account);
         MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
         this.owner.owner.refreshAccount();
      }

   }
}
