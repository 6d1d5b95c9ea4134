package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the dialog's handler. 1 rebinds the profile, 2 grows the cards back unless a scale
 * animation is running, and 3 does nothing.
 */
class ReportHandlerCallback implements Handler.Callback
{
	final ReportUserDialog dialog; 

    ReportHandlerCallback(ReportUserDialog reportuserdialog)
    {
        dialog = reportuserdialog;
    }

    public boolean handleMessage(Message message)
    {
        if(message.what == 1)
        {
            dialog.bindUserInfo();
        } else
        if(message.what == 2)
        {
            if(!dialog.animating)
            {
                ReportUserDialog reportuserdialog = dialog;
                float f = 0.5F;
                float f1 = 1.0F;
                reportuserdialog.animateScale(f, f1);
            }
        } else
        if(message.what != 3)
            ;
        // Returning false also lets the Handler's own handleMessage run.
        return false;
    }
}
