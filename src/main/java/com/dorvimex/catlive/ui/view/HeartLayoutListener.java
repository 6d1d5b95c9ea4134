/*
 * When a heart burst finishes, switches the owning VideoLiveInteractiveView into full mode.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.view.widget.HeartLayout;

class HeartLayoutListener implements HeartLayout.OnBurstListener {
    final VideoLiveInteractiveView owner;

    HeartLayoutListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onBurstEnd() {
        this.owner.setFullMode(true);
    }
}
