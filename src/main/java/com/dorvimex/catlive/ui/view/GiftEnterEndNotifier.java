/*
 * Ends one gift's fade-out. It resets the layers of the three views, reports currentGift to the
 * listener if one is set, and then calls playNext.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fade-out done: the listener is told which gift finished, then the next queued gift plays.
 */
class GiftEnterEndNotifier extends AnimatorListenerAdapter {
    final GiftEnterAnimeView owner;

    GiftEnterEndNotifier(GiftEnterAnimeView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.commentView.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.giftImage.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.lightView.setLayerType(View.LAYER_TYPE_NONE, null);
        if (owner.listener != null) {
            // This is reported before playNext runs, so the listener sees currentGift before the
            // next gift starts.
            owner.listener.onGiftFinished(owner.currentGift);
        }
        owner.playNext();
    }
}
