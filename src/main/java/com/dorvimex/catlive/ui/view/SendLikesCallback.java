/*
 * Reply handler for a request from VideoLiveInteractiveView that returns an
 * EmptySerializableResponse. All feedback uses the owner's context, and a successful status
 * changes nothing.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.EmptySerializableResponse;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * Same checks as RoomStatusCallback, except that network errors also show a toast.
 */
class SendLikesCallback extends DataLoader.SimpleListener<EmptySerializableResponse> {
    final VideoLiveInteractiveView owner;

    SendLikesCallback(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        // The 0 passed as the duration has the value of Toast.LENGTH_SHORT.
        CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
    }

    /**
     * Status 1 has no visible effect. Only failures are reported.
     */
    @Override
    public void onSuccess(EmptySerializableResponse response, String tag) {
        if (response == null) {
            CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
        } else if (response.getResult().getStatus() != 1) {
            // The error code and the whole result go to showErrorTips, which chooses the message.
            CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
        }

    }
}
