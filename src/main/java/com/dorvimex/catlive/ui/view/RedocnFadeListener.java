package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Red lights done: they are hidden, then the car drives off while its wheels spin on.
 */
class RedocnFadeListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    RedocnFadeListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.redocn1.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.redocn2.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.redocn1.clearAnimation();
        owner.redocn2.clearAnimation();
        owner.redocn1.setVisibility(View.INVISIBLE);
        owner.redocn2.setVisibility(View.INVISIBLE);
        owner.playCarExit();
        owner.playWheelSpinBack();
    }
}
