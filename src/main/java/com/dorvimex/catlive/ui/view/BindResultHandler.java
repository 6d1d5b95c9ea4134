/*
 * Handles the reply to the bind request of a BindPhoneView. On status 1 it keeps any returned user
 * info in the owner's user field and shows a success dialog. BindSuccessOkListener handles that
 * dialog's OK button and BindDismissListener its dismissal. Other statuses show the server's error
 * tips. Network errors, or a reply without a result, show the check-network toast.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.UserInfoWrapperResponse;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

class BindResultHandler extends DataLoader.SimpleListener<UserInfoWrapperResponse> {
    final BindPhoneView owner;

    BindResultHandler(BindPhoneView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
    }

    @Override
    public void onSuccess(UserInfoWrapperResponse response, String tag) {
        if (response != null && response.getResult() != null && response.getResult().getStatus() == 1) {
            // A missing user info leaves the owner's previous user in place.
            if (response.getUserInfo() != null) {
                this.owner.user = response.getUserInfo();
            }

            // The dialog is kept on the owner so that BindSuccessOkListener can reach it and
            // dismiss it.
            this.owner.dialog = DialogUtil.createDialog(this.owner.context, "", this.owner.context.getString(R.string.bind_phone_success), this.owner.context.getString(R.string.custom_dialog_ok_2), "", new BindSuccessOkListener(this), null, null);
            this.owner.dialog.setOnDismissListener(new BindDismissListener(this));
        } else if (response != null && response.getResult() != null) {
            CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
        } else {
            CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
        }

    }
}
