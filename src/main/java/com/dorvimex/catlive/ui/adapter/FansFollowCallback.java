/*
 * Reacts to the server's answer to a follow toggle for one fan row. A network error or a null
 * response shows a network toast. Status 1 copies the returned follow state into the fan, restyles
 * the row's state button, joins or leaves the returned group, and stores the returned own profile
 * in the app state before posting message 100005. Any other status shows the server's error tips.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Color;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.av.GroupManager;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.itemview.FansListItemView;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Handles a follow-toggle result for one fan row; fan is the user at position in adapter.fans and
 * itemView the row to restyle, all fixed when the request is sent.
 */
class FansFollowCallback extends DataLoader.SimpleListener<GroupPairResponse> {
    final FansAdapter adapter;
    final int position;
    final FansListItemView itemView;
    final UserProfile fan;

    FansFollowCallback(FansAdapter adapter, int position, FansListItemView itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
        // The fan object is captured now, so a later change to adapter.fans cannot move the update
        // onto a different user at the same position.
        this.fan = adapter.fans.get(position);
    }

    @Override
    public void onError(VolleyError volleyError, String s) {
        CommonUtils.showToast(adapter.context, adapter.context.getString(R.string.check_cur_net_tips), 0);
    }

    @Override
    public void onSuccess(GroupPairResponse response, String s) {
        if (response == null) {
            CommonUtils.showToast(adapter.context, adapter.context.getString(R.string.check_cur_net_tips), 0);
        } else if (response.getResult().getStatus() == 1) {
            UserProfile pUserProfile = response.getPUserInfo();
            if (pUserProfile != null) {
                // The list may have been replaced or trimmed while the request was in flight, so
                // the captured fan is only updated while it is still in the list.
                if (adapter.fans.contains(fan)) {
                    fan.setAttention(pUserProfile.isAttention());
                }
                if (pUserProfile.isAttention() == UserProfile.IS_ATTENTION_TRUE) {
                    itemView.stateIcon
                            .setImageResource(R.drawable.btn_cancel_concern);
                    itemView.stateView.setText("已关注");
                    itemView.stateView.setTextColor(Color
                            .parseColor("#8d8d8d"));
                    itemView.stateLayout
                            .setBackgroundResource(R.drawable.btn_cancel_concern_bg);
                    // Following joins the group id given by the response and unfollowing leaves
                    // it, which keeps group membership in step with the follow state.
                    GroupManager.joinGroup((response.getGroupId()));
                } else {
                    itemView.stateIcon.setImageResource(R.drawable.btn_concern);
                    itemView.stateView.setText("关注");
                    itemView.stateView.setTextColor(Color
                            .parseColor("#ff7298"));
                    itemView.stateLayout
                            .setBackgroundResource(R.drawable.btn_concern_bg);
                    GroupManager.leaveGroup((response.getGroupId()));
                }
                // Rebinds every row so that rows drawn from the data show the fan's new attention
                // flag.
                adapter.notifyDataSetChanged();
            }
            UserProfile aUserProfile = response.getAUserInfo();
            if (aUserProfile != null) {
                // The own profile is only stored and broadcast when an app state exists; otherwise
                // the returned profile is dropped.
                if (MainApp.getInstance().getAppState() != null) {
                    MainApp.getInstance().getAppState()
                            .setUserInfo(aUserProfile);
                    MessageCenter.getInstance().sendMessage(100005, 0, 0,
                            null);
                }
            }
        } else {
            CommonUtils.showErrorTips(adapter.context, response.getResult()
                    .getErrorCode(), response.getResult());
        }
    }
}
