/*
 * Ends the front view's exit. It resets the layers and animations on the car and comment views,
 * then starts the rear view's slide-in and the rear-wheel spin.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Front view gone: the rear view slides in with its wheels spinning.
 */
class CarExitListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    CarExitListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.carLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.giftComment.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.carLayout.clearAnimation();
        owner.giftComment.clearAnimation();
        // The two are started back to back, with no wait between them, so the wheels turn while
        // the rear view moves.
        owner.playCarSlideIn();
        owner.playRearWheelSpin();
    }
}
