/*
 * Applies a fresh user-info reply to IndividualAccountView. A good reply replaces the view's
 * account and the app-wide user, broadcasts 100005 and redraws the balance. Network errors show a
 * toast, and any other bad reply is dropped.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Fresh user info for the recharge screen: it becomes the view's account and the app's user
 * (announced with 100005), and the balance is shown again.
 */
class UserInfoCallback extends DataLoader.SimpleListener<UserInfoSerializableResponse> {
    final IndividualAccountView owner;

    UserInfoCallback(IndividualAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        CommonUtils.showToast(owner.context, owner.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(UserInfoSerializableResponse response, String tag) {
        // All four checks must pass. Otherwise the reply is dropped silently, unlike onError,
        // which shows a toast.
        if (response != null && response.getResult() != null && response.getResult().getStatus() == 1
                && response.getUserInfo() != null) {
            owner.account = response.getUserInfo();
            // The new info is stored before 100005 is sent, so anything that reads the app state
            // after the message finds the new user.
            MainApp.getInstance().getAppState().setUserInfo(owner.account);
            MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
            // Runs last, after owner.account has been replaced, so the balance shown comes from
            // the new info.
            owner.refreshBalance();
        }
    }
}
