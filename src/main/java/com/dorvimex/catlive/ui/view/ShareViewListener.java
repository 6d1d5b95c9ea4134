package com.dorvimex.catlive.ui.view;

/**
 * Sharing hides only the side panel. The bottom panel is left as is.
 */
class ShareViewListener implements ShareView.ShareClickListener {
    final VideoLiveInteractiveView owner;

    ShareViewListener(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onShareClick() {
        this.owner.sidePanel.setVisibility(8);
    }
}
