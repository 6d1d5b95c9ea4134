package com.dorvimex.catlive.ui.view;

/**
 * Full-screen exit leaves full screen. Close does nothing without a live controller.
 */
class FullViewCallback implements VideoLiveFullView.Listener {
    final VideoLiveInteractiveView owner;

    FullViewCallback(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onExitFullScreen() {
        this.owner.setFullScreen(false);
    }

    @Override
    public void onClose() {
        if (this.owner.liveController != null) {
            this.owner.clearPanels();
            this.owner.liveController.close();
        }

    }
}
