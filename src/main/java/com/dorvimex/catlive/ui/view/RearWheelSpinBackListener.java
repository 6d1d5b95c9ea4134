package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Second rear-wheel spin done: layers dropped, animations cleared.
 */
class RearWheelSpinBackListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    RearWheelSpinBackListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.wheelFront.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.wheelRear.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.wheelFront.clearAnimation();
        owner.wheelRear.clearAnimation();
    }
}
