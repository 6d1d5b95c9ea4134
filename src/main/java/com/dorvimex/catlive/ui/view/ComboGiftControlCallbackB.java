/*
 * Forwards a finished combo gift to the control view by adding it to the deferred list and then
 * draining pending items, in that order.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.model.Gift;

class ComboGiftControlCallbackB implements ComboGiftAnimeView.GiftFinishListener {
    final ComboGiftAnimeControlView controlView;

    ComboGiftControlCallbackB(ComboGiftAnimeControlView comboGiftAnimeControlView) {
        controlView = comboGiftAnimeControlView;
    }

    @Override
    public void onGiftDone(Gift gift) {
        controlView.addDeferred(gift);
        controlView.drainPending();
    }
}
