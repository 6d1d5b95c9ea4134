/*
 * Handles the server's reply to a follow or unfollow request for one row of ConcernListAdapter. On
 * success it copies the new attention state into the row's user, restyles the row's button, joins
 * or leaves the matching group, and refreshes the list. When the reply carries the current user's
 * profile, it stores it in the app state and broadcasts message 100005. Network failures, null
 * replies and non-success statuses each end in a toast or an error tip instead.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Color;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.av.GroupManager;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.ui.itemview.FansListItemView;
import com.dorvimex.catlive.utils.CommonUtils;

class ConcernRequestCallback extends DataLoader.SimpleListener<GroupPairResponse> {
    final ConcernListAdapter adapter;
    final int position;
    final FansListItemView itemView;
    final UserProfile user;

    ConcernRequestCallback(ConcernListAdapter adapter,int position, FansListItemView itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
        // The user is fixed when the callback is created, so a reply that arrives after the list
        // has changed still refers to the same person.
        this.user = adapter.fansList.get(position);
    }

    @Override
    public void onError(VolleyError error, String message) {
        CommonUtils.showToast(adapter.context, this.adapter.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(GroupPairResponse results, String error) {
        if (results == null) {
            // A null reply is shown with the same network message as a transport error.
            CommonUtils.showToast(adapter.context, this.adapter.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
        } else {
            // Status 1 is treated as success; any other status goes to showErrorTips with the
            // server's error code.
            if (results.getResult().getStatus() == 1) {
                UserProfile partnerUser = results.getPUserInfo();
                if (partnerUser != null) {
                    // Updates the user only if it is still in the list, so a row removed in the
                    // meantime is not changed.
                    if (this.adapter.fansList.contains(this.user)) {
                        this.user.setAttention(partnerUser.isAttention());
                    }
                    if (partnerUser.isAttention() == UserProfile.IS_ATTENTION_TRUE) {
                        this.itemView.stateIcon.setImageResource(R.drawable.btn_cancel_concern);
                        this.itemView.stateView.setText("已关注");
                        this.itemView.stateView.setTextColor(Color.parseColor("#8d8d8d"));
                        this.itemView.stateLayout.setBackgroundResource(R.drawable.btn_cancel_concern_bg);
                        // Following joins the reply's group; the else branch leaves it, keeping
                        // group membership in step with the attention state.
                        GroupManager.joinGroup(results.getGroupId());
                    } else {
                        this.itemView.stateIcon.setImageResource(R.drawable.btn_concern);
                        this.itemView.stateView.setText("关注");
                        this.itemView.stateView.setTextColor(Color.parseColor("#ff7298"));
                        this.itemView.stateLayout.setBackgroundResource(R.drawable.btn_concern_bg);
                        GroupManager.leaveGroup(results.getGroupId());
                    }
                    // Redraws the list so every row reflects the updated attention flag.
                    this.adapter.notifyDataSetChanged();
                }
                UserProfile myUser = results.getAUserInfo();
                // The profile is stored only when the app state exists, and the broadcast is sent
                // only after that update.
                if ((myUser != null) && (MainApp.getInstance().getAppState() != null)) {
                    MainApp.getInstance().getAppState().setUserInfo(myUser);
                    MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
                }
            } else {
                CommonUtils.showErrorTips(adapter.context, results.getResult().getErrorCode(), results.getResult());
            }
        }
    }
}
