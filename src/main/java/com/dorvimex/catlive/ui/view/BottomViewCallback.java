package com.dorvimex.catlive.ui.view;

/**
 * Forwards bottom-bar actions to the live view. Visibility 8 is View.GONE and 0 is View.VISIBLE.
 */
class BottomViewCallback implements VideoLiveBottomView.Listener {
    final VideoLiveInteractiveView owner;

    BottomViewCallback(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void loadPage(String url, int type) {
        this.owner.loadPage(url, type);
    }

    /**
     * Hides both panels. The controller is closed only if one exists, and the panels are cleared
     * before it closes.
     */
    @Override
    public void hideAllPanels() {
        this.owner.sidePanel.setVisibility(8);
        this.owner.bottomPanel.setVisibility(8);
        if (this.owner.liveController != null) {
            this.owner.clearPanels();
            this.owner.liveController.close();
        }

    }

    @Override
    public void hideSidePanel() {
        this.owner.sidePanel.setVisibility(8);
        // The gift bar is refreshed only when it has been created.
        if (this.owner.giftBar != null) {
            this.owner.refreshGiftBar();
        }

    }

    @Override
    public void openPanel() {
        this.owner.sidePanel.setVisibility(8);
        this.owner.openSidePanel();
    }

    @Override
    public void hideBothPanels() {
        this.owner.sidePanel.setVisibility(8);
        this.owner.bottomPanel.setVisibility(8);
    }

    /**
     * The bottom panel is always hidden. Only the side panel toggles between shown and hidden.
     */
    @Override
    public void togglePanel() {
        this.owner.bottomPanel.setVisibility(8);
        if (this.owner.sidePanel.getVisibility() == 0) {
            this.owner.sidePanel.setVisibility(8);
        } else {
            this.owner.sidePanel.setVisibility(0);
        }

    }

    /**
     * Each panel is changed only if it is currently visible.
     */
    @Override
    public void hideVisiblePanels() {
        if (this.owner.sidePanel.getVisibility() == 0) {
            this.owner.sidePanel.setVisibility(8);
        }

        if (this.owner.bottomPanel.getVisibility() == 0) {
            this.owner.bottomPanel.setVisibility(8);
        }

    }
}
