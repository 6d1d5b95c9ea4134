/*
 * Handles messages for the discover list. Message 100012 calls refreshTop on the owner. Every
 * message, that one included, falls through to return false.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class DiscoverHandlerCallback implements Handler.Callback {
   final DiscoverListView owner;

   DiscoverHandlerCallback(DiscoverListView view) {
      this.owner = view;
   }

   @Override
   public boolean handleMessage(Message message) {
      switch(message.what) {
      case 100012:
         this.owner.refreshTop();
      default:
         return false;
      }
   }
}
