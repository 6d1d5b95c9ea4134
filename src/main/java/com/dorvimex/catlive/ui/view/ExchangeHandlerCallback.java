/*
 * Handles messages for the exchange view. Message 100, which ExchangeResultCallback sends after a
 * successful exchange, requests fresh user info with an ExchangeUserInfoCallback. Every message
 * then falls through to return false.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

import com.dorvimex.catlive.api.ApiClient;

class ExchangeHandlerCallback implements Handler.Callback {
   final ExchangeSilverView owner;

   ExchangeHandlerCallback(ExchangeSilverView view) {
      this.owner = view;
   }

   @Override
   public boolean handleMessage(Message message) {
      switch(message.what) {
      case 100:
         ApiClient.getInstance().requestUserInfo(new ExchangeUserInfoCallback(this), this.owner.context);
      default:
         return false;
      }
   }
}
