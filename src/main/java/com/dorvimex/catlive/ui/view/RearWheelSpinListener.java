package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Rear wheels stopped spinning (either spin): layers dropped, animations cleared.
 */
class RearWheelSpinListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    RearWheelSpinListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // LAYER_TYPE_NONE drops any layer the two wheels hold. clearAnimation then removes any
        // view Animation still attached, so the wheels keep no leftover transform.
        owner.wheelFront.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.wheelRear.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.wheelFront.clearAnimation();
        owner.wheelRear.clearAnimation();
    }
}
