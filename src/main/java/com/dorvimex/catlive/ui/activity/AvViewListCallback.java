/*
 * When the SDK completes a view list request, whatever its result, this asks the room manager to
 * update the video view for the activity's identifier, passing true and 0.
 */
package com.dorvimex.catlive.ui.activity;

import com.tencent.av.sdk.AVEndpoint;
import com.tencent.av.sdk.AVView;

class AvViewListCallback extends AVEndpoint.RequestViewListCompleteCallback {
    final AvActivity activity;

    AvViewListCallback(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void OnComplete(String[] identifiers, AVView[] views, int count, int result) {
        super.OnComplete(identifiers, views, count, result);
        this.activity.avRoomManager.updateVideoView(true, this.activity.identifier, 0);
    }
}
