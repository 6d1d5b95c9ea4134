/*
 * Replaces the audience list of a VideoLiveTopView with the returned room list when the reply has
 * status 1. Network errors and other results leave the list unchanged. RoomListResponseHandler
 * appends instead of replacing.
 */
package com.dorvimex.catlive.ui.view;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.bean.UserListResponse;
import com.dorvimex.catlive.api.DataLoader;

class RoomListLoadHandler extends DataLoader.SimpleListener<UserListResponse> {
    final VideoLiveTopView owner;

    RoomListLoadHandler(VideoLiveTopView owner) {
        this.owner = owner;
    }

    @Override
    public void onError(VolleyError error, String tag) {
    }

    @Override
    public void onSuccess(UserListResponse response, String tag) {
        if (response != null && response.getResult().getStatus() == 1) {
            if (response != null && response.getRoomList() != null) {
                this.owner.adapter.setAudiences(response.getRoomList());
            }
        }

    }
}
