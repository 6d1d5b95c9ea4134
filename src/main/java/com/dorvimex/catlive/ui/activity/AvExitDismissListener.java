/*
 * Finishes the given live-room activity when its attached dialog is dismissed; it holds no state
 * beyond that reference.
 */
package com.dorvimex.catlive.ui.activity;

import android.content.DialogInterface;

class AvExitDismissListener
    implements DialogInterface.OnDismissListener
{

    final AvActivity activity;

    AvExitDismissListener(AvActivity avactivity)
    {
        activity = avactivity;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        activity.finish();
    }
}
