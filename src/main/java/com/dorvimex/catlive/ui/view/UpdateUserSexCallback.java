/*
 * Handles the server reply to a sex change made in UpdateUserSexView, with the same branches as
 * the user info update: a network error or null reply gives a network toast, status 1 applies the
 * change, and any other status goes to showErrorTips. On success it also clears the sex-change
 * value, refreshes the save button and calls onSexUpdated, and it does not hide the keyboard.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.utils.CommonUtils;

class UpdateUserSexCallback extends SimpleListener<com.dorvimex.catlive.api.bean.UserInfoSerializableResponse>{
    final UpdateUserSexView view;

    UpdateUserSexCallback(UpdateUserSexView updateUserSexView){
        this.view = updateUserSexView;
    }


    @Override
    public void onError(VolleyError error, String errorTag) {
        CommonUtils.showToast(view.context,view.context.getString(R.string.check_cur_net_tips),Toast.LENGTH_SHORT);
    }


    @Override
    public void onSuccess(UserInfoSerializableResponse response, String tag) {
        if (response == null) {
            CommonUtils.showToast(view.context,view.context.getString(R.string.check_cur_net_tips),Toast.LENGTH_SHORT);
        } else {
            if (response.getResult().getStatus() == 1) {
                CommonUtils.showToast(view.context,view.context.getString(R.string.update_success),Toast.LENGTH_SHORT);

                if (response.getUserInfo() != null) {
                    view.userInfo = response.getUserInfo();
                }
                // This acts on whichever object is in view.userInfo, the server's or the existing
                // one, so the zero is part of what is stored and broadcast next.
                view.userInfo.setSexChange(0);
                MainApp.getInstance().getAppState().setUserInfo(view.userInfo);
                // broadcast that the user info has changed
                MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
                view.updateSaveButton();
                if (view.listener != null) {
                    view.listener.onSexUpdated();
                }
            } else {
                CommonUtils.showErrorTips(view.context,response.getResult().getErrorCode(), response.getResult());
            }

        }
    }
}
