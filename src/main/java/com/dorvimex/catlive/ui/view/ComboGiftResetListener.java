/*
 * Closes one combo gift cycle when the attached animation ends. It clears the layers and
 * animations, hides the root view, and restores alpha 1 and translationY 0 on the four child
 * views, so the next gift starts from the base layout. It then resets active and state and reports
 * the finished gift to the listener.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ComboGiftResetListener extends AnimatorListenerAdapter {
    final ComboGiftAnimeView comboGiftAnimeView;

    ComboGiftResetListener(ComboGiftAnimeView comboGiftAnimeView) {
        this.comboGiftAnimeView = comboGiftAnimeView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        comboGiftAnimeView.infoLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.numberText.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.numberBgText.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.giftImage.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.infoLayout.clearAnimation();
        comboGiftAnimeView.numberText.clearAnimation();
        comboGiftAnimeView.numberBgText.clearAnimation();
        comboGiftAnimeView.giftImage.clearAnimation();
        // INVISIBLE rather than GONE, so the hidden view still keeps its layout space.
        comboGiftAnimeView.rootView.setVisibility(View.INVISIBLE);
        comboGiftAnimeView.infoLayout.setAlpha(1.0F);
        comboGiftAnimeView.numberText.setAlpha(1.0F);
        comboGiftAnimeView.numberBgText.setAlpha(1.0F);
        comboGiftAnimeView.giftImage.setAlpha(1.0F);
        comboGiftAnimeView.infoLayout.setTranslationY(0.0F);
        comboGiftAnimeView.numberText.setTranslationY(0.0F);
        comboGiftAnimeView.numberBgText.setTranslationY(0.0F);
        comboGiftAnimeView.giftImage.setTranslationY(0.0F);
        // active and state are reset before the listener runs, so anything the listener triggers
        // sees the view already back at its start state.
        comboGiftAnimeView.active = false;
        comboGiftAnimeView.state = 0;
        // The listener is optional; with none set, the end of the gift is not reported anywhere.
        if (comboGiftAnimeView.listener != null) {
            comboGiftAnimeView.listener.onGiftDone(comboGiftAnimeView.gift);
        }
    }

}
