package com.dorvimex.catlive.main;

import com.dorvimex.catlive.callback.ResultCallbacks;

/**
 * Only onExit acts, by running the full exit teardown. The other state changes are ignored.
 */
class StateListener implements ResultCallbacks.ActivityStateListener {

    final MainActivity activity;

    StateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onStateChanged(boolean isForeground) {

    }

    @Override
    public void onExit() {
        activity.doExit();
    }

    @Override
    public void onBackground() {

    }
}
