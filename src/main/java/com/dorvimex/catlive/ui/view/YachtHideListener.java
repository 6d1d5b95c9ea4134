/*
 * When the animation ends, clears both wave animations and then hides the waves.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class YachtHideListener extends AnimatorListenerAdapter {
    final YachtAnimaView owner;

    YachtHideListener(YachtAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.waveOne.clearAnimation();
        this.owner.waveTwo.clearAnimation();
        this.owner.hideWaves();
    }
}
