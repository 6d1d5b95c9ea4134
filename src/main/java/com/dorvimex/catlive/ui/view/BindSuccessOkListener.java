/*
 * When the success dialog's OK button is clicked, dismisses the dialog that BindResultHandler
 * stored on its BindPhoneView.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class BindSuccessOkListener implements View.OnClickListener {
    final BindResultHandler owner;

    BindSuccessOkListener(BindResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog(this.owner.owner.context, this.owner.owner.dialog);
    }
}
