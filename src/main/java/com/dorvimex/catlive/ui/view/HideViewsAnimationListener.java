package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideViewsAnimationListener extends AnimatorListenerAdapter {
    final VideoLiveInteractiveView owner;

    HideViewsAnimationListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    /**
     * Runs after the hide animation. It hides the overlay views and resets the chat panel.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.chatPanel.setVisibility(8);
        this.owner.titleView.setVisibility(8);
        this.owner.heartLayout.setVisibility(8);
        this.owner.transcriptList.setVisibility(8);
        this.owner.giftEnterView.setVisibility(8);
        this.owner.giftNoticeView.setVisibility(8);
        this.owner.yachtView.setVisibility(8);
        this.owner.liveInfoView.setVisibility(8);
        // The status view is not hidden here, only cleared.
        this.owner.chatPanel.reset();
        this.owner.chatPanel.clearAnimation();
        this.owner.titleView.clearAnimation();
        this.owner.heartLayout.clearAnimation();
        this.owner.transcriptList.clearAnimation();
        this.owner.giftEnterView.clearAnimation();
        this.owner.giftNoticeView.clearAnimation();
        this.owner.yachtView.clearAnimation();
        this.owner.liveInfoView.clearAnimation();
        this.owner.statusView.clearAnimation();
        // Cleared last, so another transition can start only once all views are settled.
        this.owner.animating = false;
    }
}
