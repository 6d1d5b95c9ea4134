package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.model.Gift;
import com.dorvimex.catlive.main.MainApp;

class GiftEnterListener implements GiftEnterAnimeView.GiftShowListener {
    final VideoLiveInteractiveView owner;

    GiftEnterListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    /**
     * The gift listener is told only for logged-in users. The gift id is narrowed to int.
     */
    @Override
    public void onGiftShown(Gift gift) {
        if (MainApp.getInstance().isLoggedIn() && this.owner.giftListener != null) {
            this.owner.giftListener.onGiftShow((int)gift.getGiftId());
        }

        // Types 2 and 7 also start the marquee, whether or not the user is logged in.
        if (gift.getGiftType() == 2 || gift.getGiftType() == 7) {
            this.owner.marqueeView.setMarqueeText(gift.getSenderName() + " " + gift.getGiftName());
            this.owner.marqueeView.start((int)gift.getGiftId());
        }

    }
}
