/*
 * Handles the reply to the recharge fee list request from the account view. Both paths first close
 * owner.loadingDialog, then either pass the fee list to showList or report to the view's listener.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.MoneyFeeListResponse;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

/**
 * Recharge list reply: shows the list, or reports the failure to the listener. The loading dialog
 * closes either way.
 */
class FeeListCallback extends DataLoader.SimpleListener<MoneyFeeListResponse> {
    final IndividualAccountView owner;

    FeeListCallback(IndividualAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        DialogUtil.dismissDialog(owner.context, owner.loadingDialog);
        // A failed request goes to onError, while a reply that arrived but failed goes to
        // onFailed, so the listener can tell the two apart.
        if (owner.listener != null) {
            owner.listener.onError();
        }
    }

    @Override
    public void onSuccess(MoneyFeeListResponse response, String tag) {
        DialogUtil.dismissDialog(owner.context, owner.loadingDialog);
        // Only status 1 counts as success; a null reply or result also ends in onFailed.
        if (response != null && response.getResult() != null && response.getResult().getStatus() == 1) {
            owner.showList(response.getFeeList());
        } else if (owner.listener != null) {
            owner.listener.onFailed();
        }
    }
}
