/*
 * Receives the result of asking the SDK for live stream URLs. On success, it stores the channel id
 * as streamId, sets isPushStarted and passes the URL to reportLiveStarted the first time and to
 * updateStreamUrl after that. On error, it makes the first report with no URL if one is still
 * owed, then schedules RetryStreamUrlRunnable 60000 ms later on the activity's handler.
 */
package com.dorvimex.catlive.ui.activity;

import com.tencent.TIMValueCallBack;
import com.tencent.av.TIMAvManager;
import com.dorvimex.catlive.utils.Logger;

import java.util.List;

class StreamUrlCallback implements TIMValueCallBack {
    final AvActivity activity;

    StreamUrlCallback(final AvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object streamRes) {
        // The SDK passes the result as Object, and it is cast to StreamRes, so any other type
        // throws ClassCastException.
        handleStreamRes((TIMAvManager.StreamRes) streamRes);
    }

    /**
     * Only the last URL in the list is kept. An empty list leaves streamUrl null.
     */
    public void handleStreamRes(TIMAvManager.StreamRes streamRes) {
        List<TIMAvManager.LiveUrl> urls = streamRes.getUrls();
        this.activity.streamId = streamRes.getChnlId();
        this.activity.isPushStarted = true;
        Logger.logError(AvActivity.TAG, urls.toString());
        String streamUrl = null;
        for (int i = 0; i < urls.size(); i++) {
            streamUrl = urls.get(i).getUrl();
            Logger.logError(AvActivity.TAG, "url success  : " + streamUrl);
        }
        Logger.logError(AvActivity.TAG, "final Url = " + streamUrl);
        // The first result goes to reportLiveStarted and clears isAwaitingStreamUrl. Later results
        // go to updateStreamUrl.
        if (this.activity.isAwaitingStreamUrl) {
            this.activity.reportLiveStarted(streamUrl, this.activity.streamId);
            this.activity.isAwaitingStreamUrl = false;
        } else {
            this.activity.updateStreamUrl(streamUrl, this.activity.streamId);
        }
    }

    @Override
    public void onError(int i, String message) {
        Logger.logError(AvActivity.TAG, "url error " + i + " : " + message);
        if (this.activity.isAwaitingStreamUrl) {
            // On failure, reportLiveStarted still runs, with a null URL and stream id 0.
            this.activity.reportLiveStarted(null, 0L);
            this.activity.isAwaitingStreamUrl = false;
        }
        // One RetryStreamUrlRunnable is created and kept in timeoutTask. Removing it before
        // posting means repeated failures within 60 s push the single retry back instead of
        // queueing several.
        if (this.activity.timeoutTask == null) {
            this.activity.timeoutTask = new RetryStreamUrlRunnable(this);
        }
        if (this.activity.handler != null) {
            this.activity.handler.removeCallbacks(this.activity.timeoutTask);
            this.activity.handler.postDelayed(this.activity.timeoutTask, 60000L);
        }
    }
}
