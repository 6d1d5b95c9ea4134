/*
 * Receives the user-info response requested by MainActivity.loadUserInfo and stores the user in
 * the shared session.
 */
package com.dorvimex.catlive.main;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class UserInfoCallback extends DataLoader.SimpleListener<UserInfoSerializableResponse> {

    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfoSerializableResponse data, String msg) {
        // With no parsed data it parses the raw message text itself and only updates the session;
        // nothing is saved and no 100005 message is sent.
        if (data == null) {
            data = ApiClient.getInstance().parseResponse(msg, UserInfoSerializableResponse.class);
            if (data != null) {
                MainApp.getInstance().getAppState().setUserInfo(data.getUserInfo());
            }
        } else {
            // A typed response saves the profile only when none is stored yet, then updates the
            // session and broadcasts code 100005.
            if (CommonUtils.getSavedUserProfile(activity) == null) {
                CommonUtils.saveUserProfile(data.getUserInfo());
            }
            MainApp.getInstance().getAppState().setUserInfo(data.getUserInfo());
            MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
        }
    }

    @Override
    public void onError(VolleyError error, String msg) {
        // An error body that still parses as a user response counts as a result: the stored
        // profile is overwritten and 100005 is broadcast. Otherwise the error is dropped.
        UserInfoSerializableResponse userInfoResponse =
                ApiClient.getInstance().parseResponse(msg, UserInfoSerializableResponse.class);

        if (userInfoResponse != null) {
            MainApp.getInstance().getAppState().setUserInfo(userInfoResponse.getUserInfo());
            CommonUtils.saveUserProfile(userInfoResponse.getUserInfo());
            MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
        }
    }
}
