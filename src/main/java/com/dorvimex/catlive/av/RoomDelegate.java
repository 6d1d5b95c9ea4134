/*
 * Translates room SDK callbacks into MessageCenter messages and analytics events, and resets the
 * owning control's entering and exiting flags and member list as operations complete.
 */
package com.dorvimex.catlive.av;

import android.content.Intent;

import com.tencent.av.sdk.AVRoomMulti;
import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.utils.Logger;

class RoomDelegate implements AVRoomMulti.Delegate {
    final AVRoomControl owner;

    RoomDelegate(AVRoomControl owner) {
        this.owner = owner;
    }

    @Override
    public void onExitRoomComplete(int result) {
        Logger.logDebug("AVRoomControl", "TN_DEBUG mRoomDelegate.onExitRoomComplete result = "
                + result);
        // Exit completion clears the exiting flag and the member list before announcing 200004
        // with an empty intent, whatever the result code.
        owner.exiting = false;
        owner.members.clear();
        MessageCenter.getInstance().sendMessage(200004, 0, 0, new Intent());
    }

    @Override
    public void onEnterRoomComplete(int result) {
        Logger.logDebug("AVRoomControl", "TN_DEBUG mRoomDelegate.onEnterRoomComplete result = "
                + result);
        owner.entering = false;
        // Result 0 posts 200003. Any other code posts 200023 carrying that code and logs an
        // analytics event named for hosting or viewing, with the code as a string.
        if (result == 0) {
            MessageCenter.getInstance().sendMessage(200003, result, 0, null);
        } else {
            MessageCenter.getInstance().sendMessage(200023, result, 0, null);
            if (MainApp.getInstance().isHosting()){
                MobclickAgent.onEvent(MainApp.getInstance().getApplicationContext(), "create_live_failed", "" + result);
            }else {
                MobclickAgent.onEvent(MainApp.getInstance().getApplicationContext(), "enter_room_failed", "" + result);
            }
        }
    }

    @Override
    public void onEndpointsUpdateInfo(int eventId, String[] endpoints) {
        Logger.logDebug("AVRoomControl", "TN_DEBUG onEndpointsEnterRoom. i = " + eventId + " string " + endpoints);

        // Only event 3 on a viewer's screen posts 200022.
        if (eventId == 3 && !MainApp.getInstance().isHosting()) {
            MessageCenter.getInstance().sendMessage(200022, 0, 0, null);
        }
    }

    @Override
    public void OnPrivilegeDiffNotify(int privilege) {
        Logger.logDebug("AVRoomControl", "OnPrivilegeDiffNotify. privilege = " + privilege);
    }

    @Override
    public void OnSemiAutoRecvCameraVideo(String[] users){
        // The user array is passed through as the message object.
        MessageCenter.getInstance().sendMessage(200027, 0, 0, users);
    }
}
