/*
 * Loads further audience pages for a VideoLiveTopView. onScrolled keeps the last visible position
 * in pendingCount. When scrolling stops on the last item, remainingCount grows by 10 and
 * loadAudiences runs.
 */
package com.dorvimex.catlive.ui.view;

import android.support.v7.widget.RecyclerView;

class RoomListScrollListener extends RecyclerView.OnScrollListener {
    final VideoLiveTopView owner;

    RoomListScrollListener(VideoLiveTopView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // load the next page once scrolling stops on the last item
        if (newState == 0 && this.owner.pendingCount + 1 == this.owner.adapter.getItemCount()) {
            // newState 0 is the idle state. For example, with 20 items and last visible position
            // 19, 19 + 1 == 20, so a page loads.
            VideoLiveTopView topView = this.owner;
            topView.remainingCount += 10;
            this.owner.loadAudiences();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.owner.pendingCount = this.owner.layoutManager.findLastVisibleItemPosition();
    }
}
