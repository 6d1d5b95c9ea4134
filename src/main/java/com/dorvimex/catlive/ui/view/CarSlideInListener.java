/*
 * Ends the rear view's slide-in. It resets the layers and animations on the rear layout and the
 * comment view, then begins the exhaust flash.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Rear view in place: the exhaust flashes.
 */
class CarSlideInListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    CarSlideInListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This works on carBackLayout rather than carLayout, because the rear layout is the one
        // that just slid in.
        owner.carBackLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.giftComment.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.carBackLayout.clearAnimation();
        owner.giftComment.clearAnimation();
        owner.playExhaustFade();
    }
}
