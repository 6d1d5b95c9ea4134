/*
 * Handles the version response for MainActivity.checkVersionUpdate and decides whether to show the
 * update dialog; request errors are ignored.
 */
package com.dorvimex.catlive.main;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.model.AppVersion;
import com.dorvimex.catlive.model.AppVersion2;
import com.dorvimex.catlive.api.bean.UpdateInfoResponse;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

class UpdateCheckCallback extends DataLoader.SimpleListener<UpdateInfoResponse> {

    final MainActivity activity;
    final boolean forceCheck;

    UpdateCheckCallback(MainActivity activity, boolean force) {
        this.activity = activity;
        forceCheck = force;
    }

    @Override
    public void onSuccess(UpdateInfoResponse response, String msg) {
        if (response != null && response.getResult() != null
                && response.getResult().getStatus() == 1
                && response.getUpdateInfoBean() != null) {
            final AppVersion2 ver = response.getUpdateInfoBean();
            boolean forceUpdate = ver.getIsForce() == 1;

            // A mandatory update shows the dialog on every check. An optional one shows only on a
            // forced check with a newer server version code. With isForce 0, server code 42 and
            // installed code 41, a forced check shows it and an unforced one does not.
            if (forceUpdate
                    || (forceCheck && ver.getVersionCode() > AppVersion.currentVersionCode())) {
                // Dismissing a mandatory-update dialog exits the app through UpdateDialogListener;
                // cancelling goes through the activity's state listener.
                DialogUtil.showUpdateDialog(activity, activity.stateListener, ver, new UpdateDialogListener(this, forceUpdate));
            }
        }
    }

    @Override
    public void onError(VolleyError error, String msg) {
        // not implemented.
    }
}
