/*
 * Opens the user info editor from UserInfoSettingActivity, choosing the second argument of
 * startUpdateUserInfo from the clicked item's type.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.view.UserInfoView;
import com.dorvimex.catlive.utils.ActivityLauncher;

class UserInfoViewListener implements UserInfoView.OnItemClickListener {
    final UserInfoSettingActivity activity;

    UserInfoViewListener(final UserInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int type) {
        // Item types map to editor arguments as 1 to 3, 2 to 0, 3 to 2 and 4 to 1; any other type
        // opens nothing.
        switch (type) {
            case 1:
                ActivityLauncher.startUpdateUserInfo(activity, 3);
                break;
            case 2:
                ActivityLauncher.startUpdateUserInfo(activity, 0);
                break;
            case 3:
                ActivityLauncher.startUpdateUserInfo(activity, 2);
                break;
            case 4:
                ActivityLauncher.startUpdateUserInfo(activity, 1);
                break;
        }
    }
}
