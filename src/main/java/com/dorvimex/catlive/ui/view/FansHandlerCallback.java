package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback for the fans list whose switch has no cases. Every message is reported as
 * unhandled by returning false.
 */
class FansHandlerCallback implements Handler.Callback {
   final FansListView owner;

   FansHandlerCallback(FansListView view) {
      this.owner = view;
   }

   @Override
   public boolean handleMessage(Message message) {
      switch(message.what) {
      }

      return false;
   }
}
