/*
 * Click listener that closes the owning FeedBackActivity by calling finish on it each time its
 * view is tapped.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.View;

/**
 * Finish
 */
class FeedBackFinishListener implements View.OnClickListener{

    FeedBackFinishListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    final FeedBackActivity activity;

    @Override
    public void onClick( View v ) {
        activity.finish();
    }
}
