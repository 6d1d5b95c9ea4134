/*
 * Handles the server reply to entering a room. A missing result, a status other than 1 or a
 * network error shows the enter_room_erorr_mine dialog. On success, it stores the live detail,
 * gives it to the interactive view, takes the room manager from MainApp if none is set, enables
 * the mic when an AV context exists, then allows chat and refreshes the view.
 */
package com.dorvimex.catlive.ui.activity;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.LiveDetailBeanResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.utils.Logger;

class EnterRoomCallback extends DataLoader.SimpleListener<LiveDetailBeanResponse> {
    final AvActivity activity;

    EnterRoomCallback(AvActivity avActivity) {
        this.activity = avActivity;
    }

    @Override
    public void onSuccess(LiveDetailBeanResponse response, String str) {
        if (response == null || response.getResult() == null || response.getResult().getStatus() != 1) {
            this.activity.showMessageDialog(this.activity.getString(R.string.enter_room_erorr_mine));
            return;
        }
        this.activity.liveVideoInfo = response.getLiveDetailBean();
        if (this.activity.interactiveView != null) {
            this.activity.interactiveView.setLiveInfo(this.activity.liveVideoInfo);
        }
        if (this.activity.avRoomManager == null) {
            // The room manager is fetched only when the activity has none, so one that is already
            // set is kept.
            this.activity.avRoomManager = MainApp.getInstance().getServiceManager();
        }
        if (this.activity.avRoomManager != null && this.activity.avRoomManager.getAVContext() != null) {
            this.activity.audioCtrl = this.activity.avRoomManager.getAVContext().getAudioCtrl();
            this.activity.audioCtrl.enableMic(true);
        }
        // canChat is set and the view refreshed even when there is no AV context.
        this.activity.canChat = true;
        this.activity.refreshInteractiveView();
    }

    @Override
    public void onError(VolleyError volleyError, String str) {
        Logger.logError(AvActivity.TAG, str);
        this.activity.showMessageDialog(this.activity.getString(R.string.enter_room_erorr_mine));
    }
}
