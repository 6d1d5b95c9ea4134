/*
 * Dialog callback for the update prompt. Dismissing the dialog for a mandatory update exits the
 * whole app through doExit, while an optional update simply closes.
 */
package com.dorvimex.catlive.main;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class UpdateDialogListener implements DialogUtil.UiCallback {

    final UpdateCheckCallback updateCheckCallback;
    final boolean force;

    UpdateDialogListener(UpdateCheckCallback l, boolean f) {
        updateCheckCallback = l;
        force = f;
    }

    @Override
    public void onDismiss() {
        if (force) {
            updateCheckCallback.activity.doExit();
        }
    }
}
