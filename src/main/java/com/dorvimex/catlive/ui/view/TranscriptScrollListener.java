/*
 * Sets the chat list's transcript mode from its scroll state. While touched or flinging (states 1
 * and 2), the mode is 1, normal, which scrolls to new items only when the last one is already
 * visible. When idle (state 0), the mode becomes 2, always scroll, only if the last item is
 * visible.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.AbsListView;

class TranscriptScrollListener implements AbsListView.OnScrollListener {
    final VideoLiveInteractiveView owner;

    TranscriptScrollListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch(scrollState) {
            case 0:
                // keep following new messages only while the list is scrolled to the bottom
                if (this.owner.chatList.getLastVisiblePosition() == this.owner.chatList.getCount() - 1) {
                    // For example, with 30 messages and last visible position 29, the list follows
                    // every new message again.
                    this.owner.chatList.setTranscriptMode(2);
                } else {
                    this.owner.chatList.setTranscriptMode(1);
                }
                break;
            case 1:
                this.owner.chatList.setTranscriptMode(1);
                break;
            case 2:
                this.owner.chatList.setTranscriptMode(1);
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
