/*
 * Handler logic for the release-live screen, one case per message code. Code 1 shows a
 * network-timeout toast and resets the room flags, 2 starts the live stream, 3 hides the share
 * tips, and 100 moves the bottom layout for the keyboard.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * 创建消息监听事件
 */
class ReleaseLiveHandlerCallback implements Handler.Callback{

    ReleaseLiveHandlerCallback(ReleaseLiveActivity activity) {
        this.activity = activity;
    }

    final ReleaseLiveActivity activity;

    @Override
    public boolean handleMessage( Message msg ) {
        switch(msg.what) {
            case 1:
                // Without a room service, message 1 does nothing, not even dismissing the loading
                // dialog.
                if(activity.roomService != null) {
                    activity.roomService.setRoomCreated(false);
                    activity.roomService.setRoomEntered(false);
                    CommonUtils.showToast(activity.activityContext, activity
                            .getString(R.string.notify_network_timeout), Toast.LENGTH_SHORT);
                    activity.dismissLoadingDialog();
                }

                break;
            case 2:
                // Reads roomId, which ReleaseLiveRoomCallback sets before sending 2.
                activity.startLive(activity.roomId);
                break;
            case 3:
                // Sent by ReleaseLiveHideShareTipsTask.
                activity.shareTipsView.setVisibility(View.GONE);
                break;
            case 100:
                // Message 100 comes from ReleaseLiveKeyboardListener. Its arg1 becomes the bottom
                // margin, and setLayoutParams is called again so the layout picks up the new
                // value.
                RelativeLayout.LayoutParams myLayoutParams = (RelativeLayout.LayoutParams) activity
                        .bottomLayout.getLayoutParams();
                myLayoutParams.bottomMargin = msg.arg1;
                activity.bottomLayout.setLayoutParams(myLayoutParams);
                break;
            default:
                break;
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
