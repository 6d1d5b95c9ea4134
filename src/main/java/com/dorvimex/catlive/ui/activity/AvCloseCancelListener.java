/*
 * Click handler that only dismisses the activity's closeDialog through DialogUtil; it makes no
 * other call, so the room stays as it is.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class AvCloseCancelListener implements View.OnClickListener {
    final AvActivity activity;

    AvCloseCancelListener(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog(this.activity.context, this.activity.closeDialog);
    }
}
