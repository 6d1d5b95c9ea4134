/*
 * When the yacht animation completes, hides the owner's yachtView and then calls playNext on the
 * same owner, as the car listener does.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

class YachtAnimaFinishListener implements YachtAnimaView.Listener {
   final GiftAnimaControlView owner;

   YachtAnimaFinishListener(GiftAnimaControlView view) {
      this.owner = view;
   }

   @Override
   public void onYachtComplete() {
      this.owner.yachtView.setVisibility(View.GONE);
      this.owner.playNext();
   }
}
