/*
 * Handles the response to the follow request sent by ReportUserDialog.followUser. On status 1 it
 * writes the returned partner profile back into the dialog and rebinds the card. It stores the
 * returned own profile in the dialog and in the app state, and posts message 100005 through
 * MessageCenter. It then joins the group whose id the response carries.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.av.GroupManager;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Applies a follow result. A network error or a null body shows the check-network toast, and any
 * status other than 1 goes to showErrorTips.
 */
class FollowCallback extends SimpleListener<GroupPairResponse>
{
	private final ReportUserDialog dialog; 

    FollowCallback(ReportUserDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onError(VolleyError error, String tag)
    {
        CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
    }

    @Override
    public void onSuccess(GroupPairResponse response, String tag)
    {
        if(response == null)
        {
            CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
            return;
        }
        if(response.getResult().getStatus() == 1)
        {
            UserProfile partner = response.getPUserInfo();
            if(partner != null)
            {
                // Replacing userInfo before bindUserInfo lets the card show the new follow state
                // and counts; once isAttention is no longer IS_ATTENTION_FALSE, the follow button
                // turns grey and unclickable.
                dialog.userInfo = partner;
                dialog.bindUserInfo();
            }
            UserProfile self = response.getAUserInfo();
            if(self != null)
            {
                dialog.selfInfo = self;
                // The own profile is cached app-wide only when an app state exists; otherwise only
                // the dialog's copy changes.
                if(MainApp.getInstance().getAppState() != null)
                {
                    MainApp.getInstance().getAppState().setUserInfo(dialog.selfInfo);
                    MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
                }
            }
            // Runs on every status 1, even when both returned profiles are null.
            GroupManager.joinGroup(response.getGroupId());
            return;
        } else
        {
            CommonUtils.showErrorTips(dialog.context, response.getResult().getErrorCode(), response.getResult());
            return;
        }
    }
}
