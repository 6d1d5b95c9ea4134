package com.dorvimex.catlive.main;

import com.dorvimex.catlive.callback.ResultCallbacks;

/**
 * Only onUpdateCancelled acts, by running the full exit teardown. The other results are ignored.
 */
class StateListener implements ResultCallbacks.ActivityStateListener {

    final MainActivity activity;

    StateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateLatest() {

    }

    @Override
    public void onUpdateFinished(boolean isForeground) {

    }

    @Override
    public void onUpdateCancelled() {
        activity.doExit();
    }

    @Override
    public void onUpdateTimeout() {

    }
}
