package com.dorvimex.catlive.ui.activity;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.LiveDetailResponse;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.utils.ActivityLauncher;

class LiveDetailCallback extends DataLoader.SimpleListener<LiveDetailResponse> {
    final AvActivity activity;

    LiveDetailCallback(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LiveDetailResponse liveDetailResponse, String str) {
        // The end screen opens only for status 1 when no forced logout is pending, and only once:
        // the host's own room-closed group message may have ended the live before this reply.
        if (!(this.activity.isFinishing() || liveDetailResponse == null || liveDetailResponse.getResult() == null || liveDetailResponse.getResult().getStatus() != 1 || MainApp.getInstance().isForceLogout())) {
            ActivityLauncher.startLiveEnd(this.activity, liveDetailResponse.getLiveDetailInfo());
        }
        // finish runs on every path, including errors, so the activity always closes after this
        // request.
        this.activity.finish();
    }

    @Override
    public void onError(VolleyError volleyError, String str) {
        this.activity.finish();
    }
}
