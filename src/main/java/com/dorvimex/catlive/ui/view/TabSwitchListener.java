package com.dorvimex.catlive.ui.view;

import android.graphics.Color;
import android.widget.TextView;

import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.ui.adapter.LiveTabPagerAdapter;

/**
 * Pager events for HomeTabView: a page change highlights its tab and moves the indicator; the live
 * list's banner reply goes on to the view's TabSelectListener.
 */
class TabSwitchListener implements LiveTabPagerAdapter.OnPageListener {
    final HomeTabView owner;

    TabSwitchListener(HomeTabView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageChanged(int pageIndex) {
        TextView[] tabs = {owner.followTab, owner.liveTab, owner.discoverTab};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == pageIndex ? "#fa7298" : "#ffffff"));
        }
        owner.moveImage(pageIndex, tabs[pageIndex].getWidth(), 0);
    }

    @Override
    public void onLiveItemClicked(RoomBannerResponse banner) {
        if (owner.listener != null) {
            owner.listener.onBannerLoaded(banner);
        }
    }
}
