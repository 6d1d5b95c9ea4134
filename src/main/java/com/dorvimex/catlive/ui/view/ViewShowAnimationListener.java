/*
 * Animation listener that VideoLiveInteractiveView attaches to a view it shows. Only the end
 * callback does anything.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of animateIn: the view stays visible and its animation is cleared.
 */
class ViewShowAnimationListener implements Animation.AnimationListener {
    final VideoLiveInteractiveView owner;
    final View view;

    ViewShowAnimationListener(VideoLiveInteractiveView owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // VISIBLE is set again at the end, and the finished animation is cleared so it no longer
        // transforms the view.
        this.view.setVisibility(View.VISIBLE);
        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
