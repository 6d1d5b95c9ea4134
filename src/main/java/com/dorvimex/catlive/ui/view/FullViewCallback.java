package com.dorvimex.catlive.ui.view;

/**
 * A fling leaves full screen. Exit sends pending likes and closes the room; it does nothing without a
 * listener.
 */
class FullViewCallback implements VideoLiveFullView.Listener {
    final VideoLiveInteractiveView owner;

    FullViewCallback(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onFling() {
        this.owner.setFullMode(false);
    }

    @Override
    public void onExitClick() {
        if (this.owner.listener != null) {
            this.owner.flushLikesIfPending();
            this.owner.listener.onCloseClicked();
        }

    }
}
