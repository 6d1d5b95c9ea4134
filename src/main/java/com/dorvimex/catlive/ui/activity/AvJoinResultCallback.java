/*
 * Handles the server's answer to a live-room join request. A response with result status 1 and a
 * can-join flag copies the group id, messages and live details into the activity and into
 * interactiveView if one exists, then broadcasts code 200006. A not-joinable response opens the
 * live-end screen and finishes. Every other outcome, including a request error, ends in the
 * enter-room error dialog.
 */
package com.dorvimex.catlive.ui.activity;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.api.bean.GroupRoomResponse;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;

class AvJoinResultCallback extends DataLoader.SimpleListener<GroupRoomResponse>
{

    final AvActivity activity;

    AvJoinResultCallback(AvActivity avactivity)
    {
        activity = avactivity;
    }

    @Override
    public void onError(VolleyError volleyerror, String s)
    {
        // A failed request shows the check-network toast and then the same error dialog that
        // rejected responses get.
        CommonUtils.showToast(activity.context, activity.context.getString(R.string.check_cur_net_tips), 0);
        activity.showMessageDialog(activity.getString(R.string.enter_room_erorr_mine));
    }

    @Override
    public void onSuccess(GroupRoomResponse grouproomresponse, String s)
    {
        if (grouproomresponse != null)
        {
            // Status 1 is the only success status; any other status with a result object shows
            // that result's error code as tips before the dialog.
            if (grouproomresponse.getResult() != null && grouproomresponse.getResult().getStatus() == 1)
            {
                if (grouproomresponse.canJoin() == GroupRoomResponse.IS_CAN_JOIN)
                {
                    activity.groupId = grouproomresponse.getGroupId();
                    activity.joinRoomMessages = grouproomresponse.getGroupMsgList();
                    activity.liveVideoInfo = grouproomresponse.getLiveDetailBean();
                    if (activity.interactiveView != null)
                    {
                        activity.interactiveView.setGroupId(activity.groupId);
                        activity.interactiveView.setLiveInfo(activity.liveVideoInfo);
                        activity.interactiveView.addGroupMessages(activity.joinRoomMessages);
                        activity.refreshInteractiveView();
                    }
                    // AvMessageCallback handles code 200006 by acquiring the wake lock and setting
                    // isPushReady; the "identifier" extra carries activity.identifier.
                    MessageCenter.getInstance().sendMessage(200006, 0, 0, (new Intent()).putExtra("identifier", activity.identifier));
                    return;
                }
                // A room that cannot be joined opens the live-end screen with its details, and the
                // activity finishes without showing the error dialog.
                if (grouproomresponse.canJoin() == GroupRoomResponse.NOT_CAN_JOIN)
                {
                    ActivityLauncher.startLiveEnd(activity.context, grouproomresponse.getLiveDetailBean());
                    activity.finish();
                    return;
                }
            } else
            if (grouproomresponse.getResult() != null)
            {
                CommonUtils.showErrorTips(activity.context, grouproomresponse.getResult().getErrorCode(), grouproomresponse.getResult());
            }
        } else
        {
            CommonUtils.showToast(activity.context, activity.context.getString(R.string.check_cur_net_tips), 0);
        }
        // Reached by every path that did not return: null response, missing result, a status other
        // than 1, or a canJoin value that matches neither constant.
        activity.showMessageDialog(activity.getString(R.string.enter_room_erorr_mine));
    }
}
