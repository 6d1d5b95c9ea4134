/*
 * Tracks a share started from ReleaseLiveActivity. The start of the share and its result both set
 * pendingShare to true on the activity. Each of the two events also writes a fixed line to the
 * error log.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.callback.ResultCallbacks;
import com.dorvimex.catlive.utils.Logger;

class ReleaseLiveShareListener implements ResultCallbacks.ShareCallback {
    final ReleaseLiveActivity ignored;

    ReleaseLiveShareListener(ReleaseLiveActivity releaseLiveActivity) {
        this.ignored = releaseLiveActivity;
    }

    @Override
    public void onShareStart() {
        Logger.logError(ReleaseLiveActivity.TAG, "onShareIng");
        this.ignored.pendingShare = true;
    }

    @Override
    public void onShareResult(boolean success) {
        Logger.logError(ReleaseLiveActivity.TAG, "onShareFinish");
        this.ignored.pendingShare = true;
    }
}
