/*
 * Answers pull gestures on the discover list. Both load-more and refresh post a stopRefreshing
 * task 800 ms later on the owner's handler and then start the matching load. That stop is
 * scheduled without waiting for the request.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

class DiscoverRefreshListener implements PullListView.OnRefreshListener {
   final DiscoverListView owner;

   DiscoverRefreshListener(DiscoverListView view) {
      this.owner = view;
   }

   @Override
   public void onLoadMore() {
      this.owner.handler.postDelayed(new DiscoverLoadMoreTask(this), 800L);
      this.owner.loadMore();
   }

   @Override
   public void onRefresh() {
      this.owner.handler.postDelayed(new DiscoverRefreshTask(this), 800L);
      this.owner.refresh();
   }
}
