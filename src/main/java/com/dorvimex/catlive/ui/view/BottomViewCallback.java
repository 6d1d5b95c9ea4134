package com.dorvimex.catlive.ui.view;

import android.view.View;

/**
 * Forwards bottom-bar actions to the live view: the side panel is the share frame and the bottom
 * panel the gift bar frame.
 */
class BottomViewCallback implements VideoLiveBottomView.Listener {
    final VideoLiveInteractiveView owner;

    BottomViewCallback(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onSendMessage(String message, int mode) {
        this.owner.sendMessage(message, mode);
    }

    /**
     * Exit: hides both panels. The room is closed only if a listener exists, and pending likes are
     * sent before it closes.
     */
    @Override
    public void onExitClick() {
        this.owner.shareFrame.setVisibility(View.GONE);
        this.owner.giftBarFrame.setVisibility(View.GONE);
        if (this.owner.listener != null) {
            this.owner.flushLikesIfPending();
            this.owner.listener.onCloseClicked();
        }

    }

    @Override
    public void onLikeClick() {
        this.owner.shareFrame.setVisibility(View.GONE);
        // The gift bar is shown only when it has been created.
        if (this.owner.giftBar != null) {
            this.owner.showGiftBar();
        }

    }

    @Override
    public void onCameraClick() {
        this.owner.shareFrame.setVisibility(View.GONE);
        this.owner.toggleCameraSwitch();
    }

    @Override
    public void onCommentClick() {
        this.owner.shareFrame.setVisibility(View.GONE);
        this.owner.giftBarFrame.setVisibility(View.GONE);
    }

    /**
     * The gift bar is always hidden. Only the share panel toggles between shown and hidden.
     */
    @Override
    public void onShareClick() {
        this.owner.giftBarFrame.setVisibility(View.GONE);
        if (this.owner.shareFrame.getVisibility() == 0) {
            this.owner.shareFrame.setVisibility(View.GONE);
        } else {
            this.owner.shareFrame.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each panel is changed only if it is currently visible.
     */
    @Override
    public void onBtnLayoutClick() {
        if (this.owner.shareFrame.getVisibility() == 0) {
            this.owner.shareFrame.setVisibility(View.GONE);
        }

        if (this.owner.giftBarFrame.getVisibility() == 0) {
            this.owner.giftBarFrame.setVisibility(View.GONE);
        }

    }
}
