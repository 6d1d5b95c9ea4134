package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.model.Gift;
import com.dorvimex.catlive.main.MainApp;

class GiftEnterListener implements GiftEnterAnimeView.GiftShowListener {
    final VideoLiveInteractiveView owner;

    GiftEnterListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    /**
     * The gift listener is told only on the host's screen. The gift id is narrowed to int.
     */
    @Override
    public void onGiftFinished(Gift gift) {
        if (MainApp.getInstance().isHosting() && this.owner.giftLoadListener != null) {
            this.owner.giftLoadListener.onState((int)gift.getGiftId());
        }

        // Types 2 and 7 also start the marquee, on every screen.
        if (gift.getType() == 2 || gift.getType() == 7) {
            this.owner.marqueeView.showComment(gift.getSenderName() + " " + gift.getGiftName());
            this.owner.marqueeView.setIndex((int)gift.getGiftId());
        }

    }
}
