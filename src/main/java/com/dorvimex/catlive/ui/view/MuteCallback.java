package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.api.bean.UserIdsResponse;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Applies a mute or unmute result. The returned ID list replaces both the dialog's copy and the
 * app-wide one that bindUserInfo reads.
 */
class MuteCallback extends SimpleListener<UserIdsResponse>{
	
	private final ReportUserDialog dialog; 
	
    MuteCallback(ReportUserDialog reportuserdialog)
    {
        dialog = reportuserdialog;  
    }

    @Override
    public void onError(VolleyError volleyerror, String s)
    {
        CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
    }

    @Override
    public void onSuccess(UserIdsResponse useridsresponse, String s)
    {
        if(useridsresponse == null)
        {
            CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
            return;
        }
        if(useridsresponse.getResult().getStatus() == 1)
        {
            dialog.mMuteUsersId = useridsresponse.getUserIds();
            MainApp.getInstance().setExtraArgs(useridsresponse.getUserIds());
            String s1 = "";
            // 1 and 2 match MODE_MUTE and MODE_UNMUTE in the dialog.
            if(dialog.actionMode == 1)
                s1 = dialog.context.getString(R.string.mute_success);
            else
            if(dialog.actionMode == 2)
                s1 = dialog.context.getString(R.string.dismute_success);
            CommonUtils.showToast(dialog.context, s1, 0);
            // This rebind runs later on the handler, after the dialog below has already been
            // dismissed.
            dialog.mHandler.sendEmptyMessage(1);
            dialog.dismissDialog();
        } else
        {
            CommonUtils.showErrorTips(dialog.context, useridsresponse.getResult().getErrorCode(), useridsresponse.getResult());
        }
    }
}
