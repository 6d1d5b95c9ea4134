/*
 * Fills UserHomeView's stats from a user info reply and stores that info in the app state. An
 * error, a null reply and a reply without user info all leave the view as it was.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.bean.UserInfoSerializableResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.utils.CommonUtils;

class UserHomeInfoCallback extends SimpleListener<UserInfoSerializableResponse>{
    final UserHomeView view;


    UserHomeInfoCallback(UserHomeView view){
        this.view = view;
    }


    @Override
    public void onError(VolleyError error, String tag) {
        // nothing,just do nothing.
    }


    @Override
    public void onSuccess(UserInfoSerializableResponse response, String tag) {
        if (response != null && response.getUserInfo() != null) {
            view.userInfo = response.getUserInfo();
            MainApp.getInstance().getAppState().setUserInfo(view.userInfo);
            // Income and amount are shown as plain numbers and the level gets a 级 suffix, while
            // the fan and attention counts go through formatCount.
            view.incomeText.setText(view.userInfo.getIncome() + "");
            view.goldText.setText(view.userInfo.getAmount() + "");
            view.levelText.setText(view.userInfo.getLevel() + "级");
            view.fansNumText.setText(CommonUtils.formatCount(view.userInfo.getFansCount()));
            view.concernNumText.setText(CommonUtils.formatCount(view.userInfo.getAttentionCount()));
            // The live stats row is shown only for a non-blank URL. A null URL, an empty one or a
            // value such as three spaces hides the row with GONE.
            if (view.userInfo.getLiveStatUrl() != null && !view.userInfo.getLiveStatUrl().trim().isEmpty()) {
                view.liveStatLayout.setVisibility(View.VISIBLE);
            } else {
                view.liveStatLayout.setVisibility(View.GONE);
            }
        }
    }
}
