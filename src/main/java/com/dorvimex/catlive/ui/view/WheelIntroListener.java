package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The fixed wheel tilt is set; only the animations are cleared.
 */
class WheelIntroListener extends AnimatorListenerAdapter {
    final CarAnimaView owner;

    WheelIntroListener(CarAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.wheel1.clearAnimation();
        owner.wheel2.clearAnimation();
        owner.wheelFront.clearAnimation();
        owner.wheelRear.clearAnimation();
    }
}
