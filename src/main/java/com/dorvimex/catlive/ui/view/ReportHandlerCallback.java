/*
 * Routes messages posted to the dialog's Handler back into the dialog: MSG_SHOW_INFO rebinds the
 * card, and MSG_RESTORE_SCALE scales both cards from half size back to full.
 */
package com.dorvimex.catlive.ui.view;

import android.os.Handler;
import android.os.Message;

class ReportHandlerCallback implements Handler.Callback
{
	final ReportUserDialog dialog; 

    ReportHandlerCallback(ReportUserDialog dialog)
    {
        this.dialog = dialog;
    }

    public boolean handleMessage(Message message)
    {
        if(message.what == ReportUserDialog.MSG_SHOW_INFO)
        {
            dialog.bindUserInfo();
        } else
        if(message.what == ReportUserDialog.MSG_RESTORE_SCALE)
        {
            // Skipped while a scale animation runs.
            if(!dialog.animating)
            {
                dialog.animateScale(0.5F, 1.0F);
            }
        } else
        if(message.what != ReportUserDialog.MSG_NOOP)
            ;
        // Returning false lets the Handler's own handleMessage run afterwards.
        return false;
    }
}
