/*
 * Reply handler for GiftBarView's use-tool request. It reads owner.selectedTool when the reply
 * arrives, not when the request was sent, so the tool marked in use is whichever tool is selected
 * at that moment.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.UserProfileResponse;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Use-tool reply: the selected tool becomes the one in use, and the listener is told.
 */
class UseToolCallback extends DataLoader.SimpleListener<UserProfileResponse> {
    final GiftBarView owner;

    UseToolCallback(GiftBarView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        CommonUtils.showToast(owner.context, owner.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
    }

    @Override
    public void onSuccess(UserProfileResponse response, String tag) {
        // A missing body or result only shows the network toast, and inUseTool keeps its old
        // value.
        if (response == null || response.getResult() == null) {
            CommonUtils.showToast(owner.context, owner.context.getString(R.string.check_cur_net_tips), Toast.LENGTH_SHORT);
            return;
        }
        if (response.getResult().getStatus() != 1) {
            CommonUtils.showErrorTips(owner.context, response.getResult().getErrorCode(), response.getResult());
            return;
        }
        // Reached only on status 1. On any failure, inUseTool and the listener are left untouched.
        owner.inUseTool = owner.selectedTool;
        if (owner.listener != null) {
            owner.listener.onToolInUse(owner.selectedTool);
        }
    }
}
