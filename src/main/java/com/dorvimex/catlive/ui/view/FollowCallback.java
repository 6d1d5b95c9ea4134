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

    FollowCallback(ReportUserDialog reportuserdialog)
    {
        dialog = reportuserdialog;
    }

    @Override
    public void onError(VolleyError volleyerror, String s)
    {
        CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
    }

    @Override
    public void onSuccess(GroupPairResponse grouppairresponse, String s)
    {
        if(grouppairresponse == null)
        {
            CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
            return;
        }
        if(grouppairresponse.getResult().getStatus() == 1)
        {
            // The profile from getPUserInfo replaces the shown one and is rebound at once.
            UserProfile userprofile = grouppairresponse.getPUserInfo();
            if(userprofile != null)
            {
                dialog.userInfo = userprofile;
                dialog.bindUserInfo();
            }
            // The profile from getAUserInfo becomes selfInfo and is stored in app state. Message
            // 100005 is then sent through MessageCenter.
            UserProfile userprofile1 = grouppairresponse.getAUserInfo();
            if(userprofile1 != null)
            {
                dialog.selfInfo = userprofile1;
                if(MainApp.getInstance().getAppState() != null)
                {
                    MainApp.getInstance().getAppState().setUserInfo(dialog.selfInfo);
                    MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
                }
            }
            // The group is joined on every status-1 result, even when either profile is missing.
            GroupManager.joinGroup(grouppairresponse.getGroupId());
            return;
        } else
        {
            CommonUtils.showErrorTips(dialog.context, grouppairresponse.getResult().getErrorCode(), grouppairresponse.getResult());
            return;
        }
    }
}
