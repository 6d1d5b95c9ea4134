/*
 * Finishes the live-room activity, then dismisses its camera error dialog through DialogUtil using
 * the activity's context as the owner.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.View;

import com.dorvimex.catlive.utils.dialog.DialogUtil;

class AvExitClickListener
    implements View.OnClickListener
{

    final AvActivity activity;

    AvExitClickListener(AvActivity avactivity)
    {
        activity = avactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
        DialogUtil.dismissDialog(activity.context, activity.cameraErrorDialog);
    }
}
