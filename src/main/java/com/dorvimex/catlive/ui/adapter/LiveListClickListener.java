/*
 * Handles a tap on a live-room card. It logs an analytics event, stops with a toast when the
 * network is down, drops taps that come within 800 ms of the last one, then passes the room to the
 * adapter's listener. The order means offline taps never reach the debounce check.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.NetworkUtils;

class LiveListClickListener implements View.OnClickListener {

    final LiveInfo liveRoom;
    final LiveCardAdapter adapter;

    LiveListClickListener(LiveCardAdapter adapter, LiveInfo liveRoom) {
        this.adapter = adapter;
        this.liveRoom = liveRoom;
    }

    @Override
    public void onClick(View v) {
        // Recorded before any check, so the event counts taps that are later rejected too.
        MobclickAgent.onEvent(adapter.context, "live_list_click");
        if (!NetworkUtils.isNetworkAvailable(adapter.context)) {
            CommonUtils.showToast(adapter.context, adapter.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
            return;
        }
        if (adapter.isRapidClick(800)) {
            return;
        }
        // With no listener set, the tap only produces the analytics event and the debug log.
        if (adapter.listener != null) {
            adapter.listener.onCardClicked(liveRoom);
        }
        Logger.logDebug("LiveListAdapter", "userId = " + liveRoom.getFromUserBean().getUserId());
    }
}
