/*
 * Applies gift bar events to a VideoLiveInteractiveView. A space click toggles the gift bar, and a
 * blocked send is passed on to the owner's listener. Tool events set the like picture on the
 * owner's profile. A wallet update replaces that profile, and a page change sets the bottom view's
 * balance.
 */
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
        this.owner.toggleGiftBar();
    }

    /**
     * likeMode and likeEnabled are set even when the item or the owner's profile is null. Only the
     * like picture needs both.
     */
    @Override
    public void onToolSelected(ShopItem item) {
        if (this.owner.selfUser != null && item != null) {
            this.owner.selfUser.setLikePic(item.getImageUri());
        }

        this.owner.likeMode = 1;
        this.owner.likeEnabled = true;
    }

    @Override
    public void onSendBlocked() {
        if (this.owner.listener != null) {
            this.owner.listener.onSendFailed();
        }

    }

    /**
     * Unlike onToolSelected, this leaves likeMode and likeEnabled as they are.
     */
    @Override
    public void onToolInUse(ShopItem item) {
        if (this.owner.selfUser != null && item != null) {
            this.owner.selfUser.setLikePic(item.getImageUri());
        }

    }

    /**
     * The profile is stored as given, null included. While it is null, tool events skip the like
     * picture.
     */
    @Override
    public void onWalletUpdated(UserProfile profile) {
        this.owner.selfUser = profile;
        this.owner.likeMode = 1;
        this.owner.likeEnabled = true;
    }

    @Override
    public void onPageChanged(int value) {
        if (this.owner.bottomView != null) {
            this.owner.bottomView.setBalance(value);
        }

    }
}
