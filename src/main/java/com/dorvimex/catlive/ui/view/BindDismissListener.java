package com.dorvimex.catlive.ui.view;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;

/**
 * Once the bind-success dialog closes, the bound user is stored and announced (100005), and the
 * bind page's activity finishes, as after a WeChat bind.
 */
class BindDismissListener implements DialogInterface.OnDismissListener {
    final BindResultHandler owner;

    BindDismissListener(BindResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        BindPhoneView view = owner.owner;
        if (view.user != null && MainApp.getInstance().getAppState() != null) {
            MainApp.getInstance().getAppState().setUserInfo(view.user);
            MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
        }
        if (view.context instanceof Activity) {
            ((Activity) view.context).finish();
        }
    }
}
