package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class HideViewsAnimationListener extends AnimatorListenerAdapter {
    final VideoLiveInteractiveView owner;

    HideViewsAnimationListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    /**
     * Runs after the hide animation. It hides the overlay views and resets the bottom bar.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.bottomContainer.setVisibility(8);
        this.owner.topContainer.setVisibility(8);
        this.owner.heartLayout.setVisibility(8);
        this.owner.chatList.setVisibility(8);
        this.owner.giftFrame.setVisibility(8);
        this.owner.bigGiftFrame.setVisibility(8);
        this.owner.allIncomeLayout.setVisibility(8);
        this.owner.giftCommentFrame.setVisibility(8);
        // The full view is not hidden here, only cleared. The bottom bar goes back to its buttons.
        this.owner.bottomView.showBtnLayout();
        this.owner.bottomContainer.clearAnimation();
        this.owner.topContainer.clearAnimation();
        this.owner.heartLayout.clearAnimation();
        this.owner.chatList.clearAnimation();
        this.owner.giftFrame.clearAnimation();
        this.owner.bigGiftFrame.clearAnimation();
        this.owner.allIncomeLayout.clearAnimation();
        this.owner.giftCommentFrame.clearAnimation();
        this.owner.fullView.clearAnimation();
        // Cleared last, so another transition can start only once all views are settled.
        this.owner.animating = false;
    }
}
