/*
 * When the car animation ends, hides the owner's carView and then calls playNext on the same owner
 * to continue playback.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

class CarAnimaFinishListener implements CarAnimaView.OnAnimaEndListener {
   final GiftAnimaControlView owner;

   CarAnimaFinishListener(GiftAnimaControlView view) {
      this.owner = view;
   }

   @Override
   public void onAnimaEnd() {
      this.owner.carView.setVisibility(View.GONE);
      this.owner.playNext();
   }
}
