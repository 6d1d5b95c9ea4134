/*
 * Maps the income view's three actions to navigation. Exchange and problem clicks open MyInCome
 * with targets 1 and 4, while the red packet click first checks the user's binding state.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.view.MyIncomeView;
import com.dorvimex.catlive.utils.ActivityLauncher;

/**
 * 收入监听器
 */
class MyIncomeViewListener implements MyIncomeView.IncomeActionListener {

    MyIncomeViewListener(MyInComeActivity activity) {
        this.activity = activity;
    }

    final MyInComeActivity activity;

    @Override
    public void onExchangeClick() {
        ActivityLauncher.startMyInCome(activity, 1,
                1);
    }

    @Override
    public void onProblemClick() {
        ActivityLauncher.startMyInCome(activity, 4,
                1);
    }

    @Override
    public void onRedPacketClick() {
        // userInfo is filled from the app state only when the activity has none yet. A null app
        // state or profile leaves it null.
        if(activity.userInfo == null && MainApp.getInstance().getAppState() != null
                && MainApp.getInstance().getAppState().getUserInfo() != null) {
            activity.userInfo = MainApp.getInstance().getAppState().getUserInfo();
        }
        // With no profile the click does nothing. Otherwise WeChat binding is required first
        // (target 5), then phone binding (target 6), and only a user bound to both reaches
        // onWithdrawClick.
        if(activity.userInfo != null) {
            if(activity.userInfo.getWxBd() == UserProfile.WEICHAT_BIND_FALSE){
                ActivityLauncher.startMyInCome(activity, 5,
                        1);
            } else if(activity.userInfo.getPhoneBd() == UserProfile.PHONE_BIND_FALSE) {
                ActivityLauncher.startMyInCome(activity, 6,
                        1);
            } else {
                activity.onWithdrawClick();
            }
        }
    }
}
