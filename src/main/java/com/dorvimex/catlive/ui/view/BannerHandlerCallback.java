package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

import com.dorvimex.catlive.utils.Logger;

class BannerHandlerCallback implements Handler.Callback {
   final BannerView owner;

   BannerHandlerCallback(BannerView view) {
      this.owner = view;
   }

   @Override
   public boolean handleMessage(Message message) {
      // message 0 advances the banner to the next page
      if(message.what == 0 && this.owner.banners.size() > 0) {
         // With no banners nothing moves. currentPosition is never wrapped here; it grows by
         // one per message and goes straight to setCurrentItem.
         this.owner.currentPosition++;
         Logger.logError("jd", "" + this.owner.currentPosition);
         this.owner.viewPager.setCurrentItem(this.owner.currentPosition);
      }

      return false;
   }
}
