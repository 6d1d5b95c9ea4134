/*
 * Animator end hook for CarAnimaView's front wheel pair, wheel1 and wheel2. It mirrors
 * RearWheelSpinListener.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Front wheels stopped spinning (either spin): layers dropped, animations cleared.
 */
class WheelSpinListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    WheelSpinListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Drops any layer the wheels hold, then clears any view Animation still attached to them.
        owner.wheel1.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.wheel2.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.wheel1.clearAnimation();
        owner.wheel2.clearAnimation();
    }
}
