/*
 * Message dispatcher behind MainActivity's handler. It maps each code it receives to an action on
 * the activity, such as logout, showing the home tab after login, exit, a version check or a
 * profile resave. It always returns false, so Handler falls back to its own handleMessage after
 * this callback. Codes it doesn't know are only logged.
 */
package com.dorvimex.catlive.main;

import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.push.PushDispatcher;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.Logger;

class MainHandler implements Handler.Callback {

    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 60000) {
        }

        Logger.logDebug(MainActivity.TAG, "msg.what= " + msg.what);
        switch (msg.what) {
            case 60000:
                Logger.logDebug(MainActivity.TAG, "*** 检查更新... *** ");
                break;

            case 100001:
                activity.logout();
                break;

            case 100002:
                Logger.logWarn(MainActivity.TAG, " ==== 登录成功 ====");
                MobclickAgent.onEvent(MainApp.getInstance().getApplicationContext(), "login_success");
                // After a successful login the home tab is shown and the title and bottom bar are
                // reset to the home state, the same as a tap on the home button.
                activity.showHomeTab();
                activity.titleText.setText(R.string.titlebar_home);
                activity.bottomBar.selectHome();
                break;

            case 100004:
                // Reloads user info only when the shared session holds none, then resumes the home
                // tab and runs a version check.
                if (MainApp.getInstance().getAppState() != null
                        && MainApp.getInstance().getAppState().getUserInfo() == null) {
                    activity.loadUserInfo();
                }

                if (activity.homeTabView != null) {
                    activity.homeTabView.resume();
                }

                activity.checkVersionUpdate();
                break;

            case 100006:
                activity.doExit();
                break;

            case 200004:
                // Fires once per forced logout: the flag is cleared after logging out, so later
                // 200004 messages do nothing until it is set again.
                if (MainApp.getInstance().isForceLogout()) {
                    activity.logout();
                    MainApp.getInstance().setForceLogout(false);
                }
                break;

            case 200025:
                PushDispatcher.getInstance().processPending();
                break;

            case 200026:
                // Resaves the stored profile while retryCount is 0 to 3, so at most four resaves
                // happen per activity instance. With no stored profile nothing happens and the
                // count stays as it is.
                if (activity.retryCount <= 3
                        && CommonUtils.getSavedUserProfile(activity) != null) {
                    activity.retryCount++;
                    CommonUtils.saveUserProfile(CommonUtils.getSavedUserProfile(activity));
                }

                break;

            default:
                break;

        }

        return false;
    }
}
