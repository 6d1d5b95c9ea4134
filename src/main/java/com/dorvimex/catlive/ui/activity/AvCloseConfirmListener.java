/*
 * Click handler that exits the room first and then dismisses the activity's closeDialog through
 * DialogUtil with the activity's context.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class AvCloseConfirmListener implements View.OnClickListener {
    final AvActivity activity;

    AvCloseConfirmListener(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.exitRoom();
        DialogUtil.dismissDialog(this.activity.context, this.activity.closeDialog);
    }
}
