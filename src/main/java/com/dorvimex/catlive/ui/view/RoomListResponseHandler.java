/*
 * Appends a page of room users to the audience adapter of a VideoLiveTopView. Every failure path
 * takes 10 off remainingCount, clamped at 0; this is the same step RoomListScrollListener adds
 * before calling loadAudiences. The failure paths are a network error, a null reply, status 1 with
 * no list, and any other status. Network errors and null replies also show the check-network
 * toast, and other statuses show the server's error tips.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.UserListResponse;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.utils.CommonUtils;

class RoomListResponseHandler extends DataLoader.SimpleListener<UserListResponse> {
    final VideoLiveTopView owner;

    RoomListResponseHandler(VideoLiveTopView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VolleyError error, String tag) {
        CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
        VideoLiveTopView topView = this.owner;
        topView.remainingCount -= 10;
        // Any result below 1 becomes 0; for example, 5 - 10 = -5 is stored as 0.
        if (this.owner.remainingCount < 1) {
            this.owner.remainingCount = 0;
        }

    }

    @Override
    public void onSuccess(UserListResponse response, String tag) {
        if (response == null) {
            CommonUtils.showToast(this.owner.context, this.owner.context.getString(R.string.check_cur_net_tips), 0);
            VideoLiveTopView topView = this.owner;
            topView.remainingCount -= 10;
            if (this.owner.remainingCount < 1) {
                this.owner.remainingCount = 0;
            }
        } else if (response.getResult().getStatus() == 1) {
            if (response != null && response.getRoomList() != null) {
                // New users are added after the adapter's existing items.
                this.owner.adapter.addAudiences(response.getRoomList());
            } else {
                VideoLiveTopView topView = this.owner;
                topView.remainingCount -= 10;
                if (this.owner.remainingCount < 1) {
                    this.owner.remainingCount = 0;
                }
            }
        } else {
            CommonUtils.showErrorTips(this.owner.context, response.getResult().getErrorCode(), response.getResult());
            VideoLiveTopView topView = this.owner;
            topView.remainingCount -= 10;
            if (this.owner.remainingCount < 1) {
                this.owner.remainingCount = 0;
            }
        }

    }
}
