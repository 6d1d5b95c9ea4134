/*
 * Passes each banner response that the live list reports through onDataLoaded on to the tab
 * pager's listener as onLiveItemClicked. The pager's listener is read at call time and must be set
 * by then.
 */
package com.dorvimex.catlive.ui.adapter;

import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.ui.view.LiveListView;

class LiveTabListItemListener implements LiveListView.BannerClickListener {
    final LiveTabPagerAdapter pager;

    LiveTabListItemListener(LiveTabPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
    public void onDataLoaded(RoomBannerResponse banner) {
        pager.listener.onLiveItemClicked(banner);
    }
}
