/*
 * Runs partway through flipCard's turn to the back, removing manageView from the layout and
 * showing reportView.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;

class ShowReportViewRunnable implements Runnable
{
	final ReportUserDialog dialog;
	
    ShowReportViewRunnable(ReportUserDialog reportuserdialog)
    {
        dialog = reportuserdialog; 
    }

    public void run()
    {
        dialog.manageView.setVisibility(View.GONE);
        dialog.reportView.setVisibility(View.VISIBLE);
    }
}
