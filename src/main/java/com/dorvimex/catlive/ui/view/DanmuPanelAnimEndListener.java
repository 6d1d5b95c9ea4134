/*
 * Frees the first danmu slot when its animation ends. It clears firstBusy, removes any view
 * animation from firstItem, and then calls drainPending so waiting items can take the slot.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 弹幕动画完成listener
 */
class DanmuPanelAnimEndListener extends AnimatorListenerAdapter {

    final DanmuControlView danmuControlView;

    DanmuPanelAnimEndListener(DanmuControlView danmuControlView) {
        this.danmuControlView = danmuControlView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reset ahead of drainPending, so any read of firstBusy during the drain sees false.
        danmuControlView.firstBusy = false;
        danmuControlView.firstItem.clearAnimation();
        danmuControlView.drainPending();
    }
}
