/*
 * Runs when the animation it is attached to ends. It clears the layers and leftover animations
 * from the info layout, the gift image and both number texts, then starts the combo counting
 * animation.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ComboGiftEndListener extends AnimatorListenerAdapter {
    final ComboGiftAnimeView comboGiftAnimeView;

    ComboGiftEndListener(ComboGiftAnimeView comboGiftAnimeView) {
        this.comboGiftAnimeView = comboGiftAnimeView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        comboGiftAnimeView.infoLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.numberText.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.numberBgText.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.giftImage.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.infoLayout.clearAnimation();
        comboGiftAnimeView.giftImage.clearAnimation();
        comboGiftAnimeView.numberText.clearAnimation();
        comboGiftAnimeView.numberBgText.clearAnimation();
        // Counting starts only after this cleanup, so its views begin free of the old animations.
        comboGiftAnimeView.playComboAnimation();
    }
}
