package com.dorvimex.catlive.ui.view;

class DiscoverLoadMoreTask implements Runnable {
   final DiscoverRefreshListener owner;

   DiscoverLoadMoreTask(DiscoverRefreshListener listener) {
      this.owner = listener;
   }

   @Override
   public void run() {
      // Posted with a delay after a load-more pull. It calls stopRefreshing on the discover list,
      // reached through the refresh listener.
      this.owner.owner.stopRefreshing();
   }
}
