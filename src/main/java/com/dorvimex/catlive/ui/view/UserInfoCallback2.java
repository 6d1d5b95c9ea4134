/*
 * Applies the fresh profile requested by ReportUserDialog.loadUserInfo. Only when the body, its
 * result and its user info are present and the status is 1 does it replace userInfo and post
 * MSG_SHOW_INFO to rebind; errors change nothing.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;

class UserInfoCallback2 extends SimpleListener<UserInfoSerializableResponse>{
	final ReportUserDialog dialog;
	
    UserInfoCallback2(ReportUserDialog dialog)
    {
        this.dialog = dialog; 
    }

    @Override
    public void onError(VolleyError error, String tag)
    {
    } 

    @Override
    public void onSuccess(UserInfoSerializableResponse response, String tag)
    {
        if(response != null && response.getResult() != null && response.getResult().getStatus() == 1 && response.getUserInfo() != null)
        {
            dialog.userInfo = response.getUserInfo();
            dialog.mHandler.sendEmptyMessage(1);
        }
    }
}
