package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ResetViewsAnimationListener extends AnimatorListenerAdapter {
    final VideoLiveInteractiveView owner;

    ResetViewsAnimationListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    /**
     * Only the status view is hidden. The other overlays stay visible and just have their
     * animations cleared.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.statusView.setVisibility(8);
        this.owner.chatPanel.clearAnimation();
        this.owner.titleView.clearAnimation();
        this.owner.heartLayout.clearAnimation();
        this.owner.transcriptList.clearAnimation();
        this.owner.giftEnterView.clearAnimation();
        this.owner.giftNoticeView.clearAnimation();
        this.owner.yachtView.clearAnimation();
        this.owner.liveInfoView.clearAnimation();
        this.owner.statusView.clearAnimation();
        // viewsReady is set before animating is released.
        this.owner.viewsReady = true;
        this.owner.animating = false;
    }
}
