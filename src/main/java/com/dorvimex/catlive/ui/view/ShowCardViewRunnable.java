/*
 * Runs partway through flipCard's turn back to the front, showing manageView and removing
 * reportView from the layout.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

class ShowCardViewRunnable implements Runnable
{
	final ReportUserDialog dialog;
	
    ShowCardViewRunnable(ReportUserDialog reportuserdialog)
    {
        dialog = reportuserdialog; 
    }

    public void run()
    {
        dialog.manageView.setVisibility(View.VISIBLE);
        dialog.reportView.setVisibility(View.GONE);
    }
}
