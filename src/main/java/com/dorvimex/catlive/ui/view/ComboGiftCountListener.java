/*
 * Steps the combo counter one unit after each count animation ends. While the shown count is below
 * the target, it raises the count and asks the handler to replay the combo animation. Once the
 * shown count reaches the target, it starts the expiry timer.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ComboGiftCountListener extends AnimatorListenerAdapter {
    final ComboGiftAnimeView comboGiftAnimeView;

    ComboGiftCountListener(ComboGiftAnimeView comboGiftAnimeView) {
        this.comboGiftAnimeView = comboGiftAnimeView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Drops the layers and animations from both number texts once this step has ended.
        comboGiftAnimeView.numberText.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.numberBgText.setLayerType(View.LAYER_TYPE_NONE, null);
        comboGiftAnimeView.numberText.clearAnimation();
        comboGiftAnimeView.numberBgText.clearAnimation();
        // Example: totalCount 2 and comboCount 5 show X3, and message 1 maps to playComboAnimation
        // in ComboGiftHandlerCallback. The loop repeats until totalCount equals 5.
        if (comboGiftAnimeView.totalCount < comboGiftAnimeView.comboCount) {
            comboGiftAnimeView.totalCount++;
            comboGiftAnimeView.numberText.setText("X" + comboGiftAnimeView.totalCount);
            comboGiftAnimeView.gift.setShowCount(comboGiftAnimeView.totalCount);
            comboGiftAnimeView.handler.sendEmptyMessage(1);
        } else {
            comboGiftAnimeView.expireTimer.start();
            comboGiftAnimeView.state = 3;
        }
    }
}
