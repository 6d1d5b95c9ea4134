/*
 * Finishes the given live-room activity whenever the dialog it is attached to is dismissed,
 * whatever caused the dismissal.
 */
package com.dorvimex.catlive.ui.activity;

import android.content.DialogInterface;

class AvDismissListener
    implements DialogInterface.OnDismissListener
{

    final AvActivity activity;

    AvDismissListener(AvActivity avactivity)
    {
        activity = avactivity;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        activity.finish();
    }
}
