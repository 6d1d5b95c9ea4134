package com.dorvimex.catlive.ui.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * End of animateOut: the view is hidden with GONE and its animation is cleared, so it does not
 * spring back once the fade ends.
 */
class ViewHideAnimationListener implements Animation.AnimationListener {
    final VideoLiveInteractiveView owner;
    final View view;

    ViewHideAnimationListener(VideoLiveInteractiveView owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
