/*
 * Handles the server reply to a user info edit made in UpdateUserInfoView. A network error and a
 * null reply both show the same network-check toast. A reply with status 1 closes the keyboard,
 * confirms the update, stores the user info in the view and in the app state, broadcasts message
 * 100005 and tells the view's listener. Any other status is handed to showErrorTips.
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

class UpdateUserInfoCallback extends SimpleListener<UserInfoSerializableResponse>{
    final UpdateUserInfoView view;


    UpdateUserInfoCallback(UpdateUserInfoView updateUserInfoView){
        this.view = updateUserInfoView;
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
            // Status 1 is the only success path. Any other status goes to showErrorTips with the
            // server's error code.
            if (response.getResult().getStatus() == 1) {
                CommonUtils.hideSoftInput(view.rootView);
                CommonUtils.showToast(view.context,view.context.getString(R.string.update_success),Toast.LENGTH_SHORT);

                // When the reply carries no user info, the view keeps its current object, and that
                // object is what gets stored and broadcast next.
                if (response.getUserInfo() != null) {
                    view.userInfo = response.getUserInfo();
                }
                // The app state is updated before message 100005 is sent, so the stored info is
                // already current when the message goes out.
                MainApp.getInstance().getAppState().setUserInfo(view.userInfo);
                // broadcast that the user info has changed
                MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
                if (view.listener != null) {
                    view.listener.onInfoEdited();
                }
            } else {
                CommonUtils.showErrorTips(view.context,response.getResult().getErrorCode(), response.getResult());
            }

        }
    }
}
