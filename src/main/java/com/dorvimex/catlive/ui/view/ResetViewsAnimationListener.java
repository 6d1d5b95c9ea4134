package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ResetViewsAnimationListener extends AnimatorListenerAdapter {
    final VideoLiveInteractiveView owner;

    ResetViewsAnimationListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    /**
     * Only the full view is hidden. The other overlays stay visible and just have their
     * animations cleared.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.fullView.setVisibility(View.GONE);
        this.owner.bottomContainer.clearAnimation();
        this.owner.topContainer.clearAnimation();
        this.owner.heartLayout.clearAnimation();
        this.owner.chatList.clearAnimation();
        this.owner.bigGiftFrame.clearAnimation();
        this.owner.giftCommentFrame.clearAnimation();
        this.owner.giftFrame.clearAnimation();
        this.owner.allIncomeLayout.clearAnimation();
        this.owner.fullView.clearAnimation();
        // likeEnabled is set before animating is released.
        this.owner.likeEnabled = true;
        this.owner.animating = false;
    }
}
