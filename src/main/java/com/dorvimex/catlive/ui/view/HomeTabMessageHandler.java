package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

/**
 * Message what is a tab index: the indicator slides under that tab's title and the index becomes
 * the selected one. Before the first layout the tabs have no width, and the indicator keeps the
 * place initViews gave it.
 */
class HomeTabMessageHandler implements Handler.Callback {
    final HomeTabView owner;

    HomeTabMessageHandler(HomeTabView owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        TextView tab = msg.what == HomeTabView.TAB_FOLLOW ? owner.followTab
                : msg.what == HomeTabView.TAB_DISCOVER ? owner.discoverTab : owner.liveTab;
        owner.selectedIndex = msg.what;
        if (tab.getWidth() > 0) {
            float x = tab.getX() + (tab.getWidth() - owner.imageParams.width) / 2f;
            owner.tabImage.animate().x(x).setDuration(200).start();
        }
        return true;
    }
}
