/*
 * Ends the car's entry stage. It clears the layer types and animations on the car and comment
 * views, then starts the red-light flash through playRedocnFade.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Car entry done: layers dropped, then the red lights flash.
 */
class CarEnterListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    CarEnterListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Setting LAYER_TYPE_NONE gives up any layer kept for the finished animation.
        owner.carLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.giftComment.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.carLayout.clearAnimation();
        owner.giftComment.clearAnimation();
        owner.playRedocnFade();
    }
}
