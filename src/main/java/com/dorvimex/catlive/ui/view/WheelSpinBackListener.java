package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Second front-wheel spin done: layers dropped, animations cleared.
 */
class WheelSpinBackListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    WheelSpinBackListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.wheel1.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.wheel2.setLayerType(View.LAYER_TYPE_NONE, null);
        owner.wheel1.clearAnimation();
        owner.wheel2.clearAnimation();
    }
}
