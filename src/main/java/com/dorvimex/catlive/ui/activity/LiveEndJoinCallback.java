/*
 * Handles the reply to a group join request made from the live-end screen. A network error shows
 * the connection toast. Status 1 joins the returned group and closes the activity, while other
 * replies leave it open with an error message.
 */
package com.dorvimex.catlive.ui.activity;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * 直播加入
 */
class LiveEndJoinCallback extends com.dorvimex.catlive.api.DataLoader.SimpleListener<com.dorvimex.catlive.api.bean.GroupPairResponse> {

    LiveEndJoinCallback(LiveEndActivity activity) {
        this.activity = activity;
    }

    final LiveEndActivity activity;

    @Override
    public void onError( VolleyError error, String tag) {
        CommonUtils.showToast(activity, activity.getString(R.string.check_cur_net_tips),
                Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess( com.dorvimex.catlive.api.bean.GroupPairResponse response, String tag) {
        // Each branch checks response and result for null again, so a missing response or result
        // falls through to the final else and gets the network toast.
        if(response != null && response.getResult() !=null && response.getResult().getStatus() == 1) {
            com.dorvimex.catlive.message.MessageCenter.getInstance().sendMessage(100012,
                    0, 0, null);
            com.dorvimex.catlive.av.GroupManager.joinGroup(response.getGroupId());
            activity.finish();
        } else if(response != null && response.getResult() !=null && response.getResult().getStatus() == -2){
            CommonUtils.showErrorTips(activity, response.getResult().getErrorCode(), response.getResult());
        } else {
            CommonUtils.showToast(activity, activity.getString(
                    R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        }
    }
}
