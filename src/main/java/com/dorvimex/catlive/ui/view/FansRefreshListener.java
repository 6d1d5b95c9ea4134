package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

/**
 * Pull listener for the fans list that acts only on load-more. A load-more posts finishRefresh 800
 * ms later on the owner's handler and requests the next page. A pull-to-refresh does nothing.
 */
class FansRefreshListener implements PullListView.OnRefreshListener {
   final FansListView owner;

   FansRefreshListener(FansListView view) {
      this.owner = view;
   }

   @Override
   public void onLoadMore() {
      this.owner.handler.postDelayed(new FansStopRefreshTask(this), 800L);
      this.owner.loadNextPage();
   }

   @Override
   public void onRefresh() {
   }
}
