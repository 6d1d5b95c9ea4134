/*
 * Ends a yacht run: clears both wave animations, marks isPlaying false and then tells the
 * listener, if one is set, that the yacht is complete.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class YachtStopListener extends AnimatorListenerAdapter {
    final YachtAnimaView owner;

    YachtStopListener(YachtAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.waveOne.clearAnimation();
        this.owner.waveTwo.clearAnimation();
        // isPlaying is cleared before the callback, so the listener already sees the run as
        // finished.
        this.owner.isPlaying = false;
        if (this.owner.listener != null) {
            this.owner.listener.onYachtComplete();
        }

    }
}
