/*
 * After the ship's animation ends, clears the animations of the ship and its gift comment and then
 * hides the ship.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class YachtFlyEndListener extends AnimatorListenerAdapter {
    final YachtAnimaView owner;

    YachtFlyEndListener(YachtAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.shipView.clearAnimation();
        this.owner.giftCommentView.clearAnimation();
        this.owner.hideShip();
    }
}
