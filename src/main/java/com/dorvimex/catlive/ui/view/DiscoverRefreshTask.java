package com.dorvimex.catlive.ui.view;

class DiscoverRefreshTask implements Runnable {
   final DiscoverRefreshListener owner;

   DiscoverRefreshTask(DiscoverRefreshListener listener) {
      this.owner = listener;
   }

   @Override
   public void run() {
      // Posted with a delay after a pull-to-refresh. It calls stopRefreshing on the discover list,
      // reached through the refresh listener.
      this.owner.owner.stopRefreshing();
   }
}
