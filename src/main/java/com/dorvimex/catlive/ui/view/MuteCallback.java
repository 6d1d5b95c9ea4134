/*
 * Handles the mute or unmute response from ReportUserDialog.muteUser. On status 1 the returned
 * user id list replaces both the dialog's list and the app-wide list in MainApp. A toast picked
 * from the dialog's actionMode is shown and the dialog closes. A network error, a null body or any
 * other status only shows a toast or error tips and leaves the dialog open.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.api.bean.UserIdsResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class MuteCallback extends SimpleListener<UserIdsResponse>{
	
	private final ReportUserDialog dialog; 
	
    MuteCallback(ReportUserDialog dialog)
    {
        this.dialog = dialog;  
    }

    @Override
    public void onError(VolleyError error, String tag)
    {
        CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
    }

    @Override
    public void onSuccess(UserIdsResponse response, String tag)
    {
        if(response == null)
        {
            CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
            return;
        }
        if(response.getResult().getStatus() == 1)
        {
            dialog.mMuteUsersId = response.getUserIds();
            MainApp.getInstance().setMutedUserIds(response.getUserIds());
            // Stays empty when actionMode is neither MODE_MUTE nor MODE_UNMUTE, and the empty text
            // is still shown as a toast.
            String toastText = "";
            if(dialog.actionMode == ReportUserDialog.MODE_MUTE)
                toastText = dialog.context.getString(R.string.mute_success);
            else
            if(dialog.actionMode == ReportUserDialog.MODE_UNMUTE)
                toastText = dialog.context.getString(R.string.dismute_success);
            CommonUtils.showToast(dialog.context, toastText, 0);
            // Message 1 is MSG_SHOW_INFO, which makes the handler rebind the card against the new
            // muted list; the toast text was already picked from the old actionMode, before that
            // rebind resets it.
            dialog.mHandler.sendEmptyMessage(1);
            dialog.dismissDialog();
        } else
        {
            CommonUtils.showErrorTips(dialog.context, response.getResult().getErrorCode(), response.getResult());
        }
    }
}
