package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;

/**
 * Handles the fresh profile fetch. On error nothing happens, and the card keeps the profile it
 * opened with.
 */
class UserInfoCallback2 extends SimpleListener<UserInfoSerializableResponse>{
	final ReportUserDialog dialog;
	
    UserInfoCallback2(ReportUserDialog reportuserdialog)
    {
        dialog = reportuserdialog; 
    }

    @Override
    public void onError(VolleyError volleyerror, String s)
    {
    } 

    @Override
    public void onSuccess(UserInfoSerializableResponse userinfoserializableresponse, String s)
    {
        // Only a status-1 result carrying a profile replaces userInfo. The rebind is then queued
        // as message 1.
        if(userinfoserializableresponse != null && userinfoserializableresponse.getResult() != null && userinfoserializableresponse.getResult().getStatus() == 1 && userinfoserializableresponse.getUserInfo() != null)
        {
            dialog.userInfo = userinfoserializableresponse.getUserInfo();
            dialog.mHandler.sendEmptyMessage(1);
        }
    }
}
