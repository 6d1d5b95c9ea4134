/*
 * Links the gift entrance to its fade-out. When the entrance animator ends, it sets the comment,
 * gift image and light views back to LAYER_TYPE_NONE, then starts playExitAnimation;
 * GiftEnterEndNotifier handles what follows.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Entrance done: layers dropped, then the gift fades out.
 */
class GiftEnterEndListener extends AnimatorListenerAdapter {
    final GiftEnterAnimeView owner;

    GiftEnterEndListener(GiftEnterAnimeView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.commentView.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.giftImage.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.lightView.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.playExitAnimation();
    }
}
