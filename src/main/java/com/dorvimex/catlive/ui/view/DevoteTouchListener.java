/*
 * Tracks vertical drags on the owner's pull list and shows or hides the owner's myItem row by drag
 * direction. The last raw Y position lives in the owner's lastTouchY. A down event sets it, an up
 * event resets it to -1, and each move both reads and updates it. The switch uses getAction rather
 * than the masked action, so multi-pointer events fall to the default case.
 */
package com.dorvimex.catlive.ui.view;

import android.view.MotionEvent;
import android.view.View;

import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

class DevoteTouchListener implements PullListView.OnPullListener {
   final DevoteListView owner;

   DevoteTouchListener(DevoteListView view) {
      this.owner = view;
   }

   @Override
   public void onTouchEvent(MotionEvent event) {
      switch(event.getAction()) {
      // Other actions, such as cancel, change nothing.
      case MotionEvent.ACTION_DOWN:
         this.owner.lastTouchY = event.getRawY();
         return;
      case MotionEvent.ACTION_UP:
         // -1 marks that no drag is active. A move that arrives without a prior down measures its
         // delta from -1.
         this.owner.lastTouchY = -1.0F;
         return;
      case MotionEvent.ACTION_MOVE:
         // A positive delta is a downward drag, e.g. lastRawY 300 and rawY 310 give 10.
         float delta = event.getRawY() - this.owner.lastTouchY;
         this.owner.lastTouchY = event.getRawY();
         if (delta > 0.0F) {
            Logger.logDebug("DevoteListView", "down");
            // On a downward drag the row stays hidden when the shown user is the current user and
            // is shown otherwise. An upward drag hides it. A zero delta leaves it as it is.
            if (this.owner.user.getUserId().equals(this.owner.currentUser.getUserId())) {
               this.owner.myItem.setVisibility(View.GONE);
               return;
            }

            this.owner.myItem.setVisibility(View.VISIBLE);
         } else if (delta < 0.0F) {
            Logger.logDebug("DevoteListView", "up");
            this.owner.myItem.setVisibility(View.GONE);
            return;
         }
      default:
      }
   }
}
