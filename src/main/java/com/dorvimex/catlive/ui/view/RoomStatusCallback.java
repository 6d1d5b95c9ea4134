/*
 * Reports only failed replies for a VideoLiveInteractiveView. A null reply shows the check-network
 * toast, and a status other than 1 shows the server's error tips. A status 1 reply and network
 * errors give no feedback.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.UserInfoBeanResponse;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.utils.CommonUtils;

class RoomStatusCallback extends DataLoader.SimpleListener<UserInfoBeanResponse> {
    final VideoLiveInteractiveView owner;

    RoomStatusCallback(VideoLiveInteractiveView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VolleyError error, String tag) {
    }

    @Override
    public void onSuccess(UserInfoBeanResponse response, String tag) {
        if (response == null) {
            CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
        } else if (response.getResult().getStatus() != 1) {
            CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
        }

    }
}
