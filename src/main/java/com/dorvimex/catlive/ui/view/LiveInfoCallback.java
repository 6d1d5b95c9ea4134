package com.dorvimex.catlive.ui.view;

import com.dorvimex.catlive.model.ShopItem;
import com.dorvimex.catlive.model.UserProfile;

class LiveInfoCallback implements GiftBarView.GiftBarListener {
    final VideoLiveInteractiveView owner;

    LiveInfoCallback(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onSpaceClicked() {
        this.owner.refreshLikeUi();
    }

    /**
     * likeType and likeEnabled are set even when the item or the owner's profile is null. Only the
     * like picture needs both.
     */
    @Override
    public void onToolSelected(ShopItem item) {
        if (this.owner.ownerProfile != null && item != null) {
            this.owner.ownerProfile.setLikePic(item.getImageUri());
        }

        this.owner.likeType = 1;
        this.owner.likeEnabled = true;
    }

    @Override
    public void onSendBlocked() {
        if (this.owner.liveController != null) {
            this.owner.liveController.onGiftSendBlocked();
        }

    }

    @Override
    public void onToolInUse(ShopItem item) {
        if (this.owner.ownerProfile != null && item != null) {
            this.owner.ownerProfile.setLikePic(item.getImageUri());
        }

    }

    /**
     * Replaces the profile, even with null, and turns likes on the same way as picking a tool.
     */
    @Override
    public void onWalletUpdated(UserProfile profile) {
        this.owner.ownerProfile = profile;
        this.owner.likeType = 1;
        this.owner.likeEnabled = true;
    }

    @Override
    public void onPageChanged(int value) {
        // Ignored until the bottom view exists.
        if (this.owner.bottomView != null) {
            this.owner.bottomView.setAmount(value);
        }

    }
}
