/*
 * Maps handler messages for a combo gift view to its animations. A what of 1 plays the combo
 * animation, 0 plays the exit animation, and any other value is ignored.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class ComboGiftHandlerCallback implements Handler.Callback {
    final ComboGiftAnimeView comboGiftAnimeView;

    ComboGiftHandlerCallback(ComboGiftAnimeView comboGiftAnimeView) {
        this.comboGiftAnimeView = comboGiftAnimeView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                comboGiftAnimeView.playComboAnimation();
                break;
            }
            case 0: {
                comboGiftAnimeView.playExitAnimation();
                break;
            }
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
