package com.dorvimex.catlive.ui.view;

import android.view.View;

/**
 * Sharing hides only the share panel. The gift bar panel is left as is.
 */
class ShareViewListener implements ShareView.ShareClickListener {
    final VideoLiveInteractiveView owner;

    ShareViewListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onShareClick() {
        this.owner.shareFrame.setVisibility(View.GONE);
    }
}
