/*
 * After the animation ends, sets the ship and gift comment views back to layer type 0, meaning no
 * offscreen layer. It then clears their animations and hides both views.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class YachtLayerResetListener extends AnimatorListenerAdapter {
    final YachtAnimaView owner;

    YachtLayerResetListener(YachtAnimaView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.owner.shipView.setLayerType(0, null);
        this.owner.giftCommentView.setLayerType(0, null);
        this.owner.shipView.clearAnimation();
        this.owner.giftCommentView.clearAnimation();
        this.owner.shipView.setVisibility(View.GONE);
        this.owner.giftCommentView.setVisibility(View.GONE);
    }
}
