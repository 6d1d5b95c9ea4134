/*
 * When the marquee animation ends, tells the gift load listener it is complete. This happens only
 * on the host's screen and only if that listener is set.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.main.MainApp;

class MarqueeListener implements MarqueeAnimeView.OnAnimeEndListener {
    final VideoLiveInteractiveView owner;

    MarqueeListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimeEnd() {
        if (MainApp.getInstance().isHosting() && this.owner.giftLoadListener != null) {
            this.owner.giftLoadListener.onComplete();
        }

    }
}
