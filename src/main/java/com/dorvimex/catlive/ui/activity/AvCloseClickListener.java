/*
 * Closes the live-room activity it was built with, then dismisses that activity's message dialog
 * through DialogUtil using the activity's context.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class AvCloseClickListener
    implements View.OnClickListener
{

    final AvActivity activity;

    AvCloseClickListener(AvActivity avactivity)
    {
        activity = avactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
        DialogUtil.dismissDialog(activity.context, activity.messageDialog);
    }
}
