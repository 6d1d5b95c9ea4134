/*
 * Handles the response to ReportUserDialog.reportUser. Status 1 shows the report-success toast and
 * closes the dialog through dismissDialog, which also cancels its avatar requests. A network
 * error, a null body or a null result shows the check-network toast.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader.SimpleListener;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.utils.CommonUtils;

class ReportCallback extends SimpleListener<EmptySerializableResponse>{
	
	private final ReportUserDialog dialog; 
	
    ReportCallback(ReportUserDialog dialog)
    {
        this.dialog = dialog; 
    }

    @Override
    public void onError(VolleyError error, String tag)
    {
        CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
    }

    @Override
    public void onSuccess(EmptySerializableResponse response, String tag)
    {
        // Unlike FollowCallback and MuteCallback, this also checks for a null result before
        // getStatus is read.
        if(response == null || response.getResult() == null)
        {
            CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.check_cur_net_tips), 0);
            return;
        }
        // Any other status goes to showErrorTips and the dialog stays open, so the user can try again.
        if(response.getResult().getStatus() == 1)
        {
            CommonUtils.showToast(dialog.context, dialog.context.getString(R.string.report_success), 0);
            dialog.dismissDialog();
            return;
        } else
        {
            CommonUtils.showErrorTips(dialog.context, response.getResult().getErrorCode(), response.getResult());
            return;
        }
    }
}
