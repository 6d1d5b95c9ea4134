/*
 * Forwards the home tab's banner result to MainActivity.showTurntable, which either opens the
 * reward turntable or runs the version check.
 */
package com.dorvimex.catlive.main;

import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.ui.view.HomeTabView;

class HomeTabListener implements HomeTabView.TabSelectListener {

    final MainActivity activity;

    HomeTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(RoomBannerResponse response) {
        activity.showTurntable(response);
    }
}
