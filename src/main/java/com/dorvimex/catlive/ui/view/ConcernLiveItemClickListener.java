/*
 * Opens the live room for a tapped card on the followed-live list by handing the card and the
 * view's context to ActivityLauncher.startAvLive.
 */
package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.adapter.LiveCardAdapter;
import com.dorvimex.catlive.utils.ActivityLauncher;

/**
 * LiveCardAdapter.OnLiveCardClickListener
 */
class ConcernLiveItemClickListener implements LiveCardAdapter.OnLiveCardClickListener {

    final ConcernLiveView concernLiveView;

    ConcernLiveItemClickListener(ConcernLiveView concernLiveView) {
        this.concernLiveView = concernLiveView;
    }

    @Override
    public void onCardClicked(LiveInfo card) {
        ActivityLauncher.startAvLive(concernLiveView.context, card, 3, false);
    }
}
