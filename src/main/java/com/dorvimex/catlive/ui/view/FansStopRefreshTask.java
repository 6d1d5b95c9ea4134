package com.dorvimex.catlive.ui.view;

class FansStopRefreshTask implements Runnable {
   final FansRefreshListener owner;

   FansStopRefreshTask(FansRefreshListener listener) {
      this.owner = listener;
   }

   @Override
   public void run() {
      // Posted with a delay after a load-more pull. It calls finishRefresh on the fans list,
      // reached through the refresh listener.
      this.owner.owner.finishRefresh();
   }
}
