/*
 * Ends the exhaust stage of the car animation. It resets and hides the red back lights and both
 * exhaust pipes, then starts the final exit slide together with the rear-wheel spin.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Exhaust done: the flashes are hidden, then the car leaves while its rear wheels spin on.
 */
class ExhaustFadeListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    ExhaustFadeListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.redocnBack.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.exhaustPipeLeft.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.exhaustPipeRight.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.redocnBack.clearAnimation();
        owner.exhaustPipeLeft.clearAnimation();
        owner.exhaustPipeRight.clearAnimation();
        // INVISIBLE keeps these views' space in the layout, unlike GONE, so nothing around them is
        // measured again while the car leaves.
        owner.redocnBack.setVisibility(View.INVISIBLE);
        owner.exhaustPipeLeft.setVisibility(View.INVISIBLE);
        owner.exhaustPipeRight.setVisibility(View.INVISIBLE);
        // The exit slide's own listener, CarExitSlideListener, finishes the whole sequence.
        owner.playCarExitSlide();
        owner.playRearWheelSpinBack();
    }
}
