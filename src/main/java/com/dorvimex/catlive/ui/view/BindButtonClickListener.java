package com.dorvimex.catlive.ui.view;

import android.view.View;

/**
 * Bind button: hands the tap to the listener set on the view at click time.
 */
class BindButtonClickListener implements View.OnClickListener {
    final BindWeichatView owner;

    BindButtonClickListener(BindWeichatView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onBind();
        }
    }
}
