package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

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
        this.owner.bottomContainer.setVisibility(View.GONE);
        this.owner.topContainer.setVisibility(View.GONE);
        this.owner.heartLayout.setVisibility(View.GONE);
        this.owner.chatList.setVisibility(View.GONE);
        this.owner.giftFrame.setVisibility(View.GONE);
        this.owner.bigGiftFrame.setVisibility(View.GONE);
        this.owner.allIncomeLayout.setVisibility(View.GONE);
        this.owner.giftCommentFrame.setVisibility(View.GONE);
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
