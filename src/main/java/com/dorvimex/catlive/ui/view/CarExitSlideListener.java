package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Last stage: the rear view is hidden, isShowing is cleared so the next gift can play, and the
 * listener is told.
 */
class CarExitSlideListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    CarExitSlideListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.carBackLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.giftComment.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.carBackLayout.clearAnimation();
        owner.giftComment.clearAnimation();
        owner.carBackLayout.setVisibility(View.INVISIBLE);
        owner.isShowing = false;
        if (owner.listener != null) {
            owner.listener.onAnimaEnd();
        }
    }
}
