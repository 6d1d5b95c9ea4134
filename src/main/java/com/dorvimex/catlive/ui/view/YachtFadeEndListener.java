/*
 * When the fade ends, clears both wave animations, then shows the ship and starts the waves
 * moving, in that order.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class YachtFadeEndListener extends AnimatorListenerAdapter {
    final YachtAnimaView owner;

    YachtFadeEndListener(YachtAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.waveOne.clearAnimation();
        this.owner.waveTwo.clearAnimation();
        this.owner.showShip();
        this.owner.moveWaves();
    }
}
