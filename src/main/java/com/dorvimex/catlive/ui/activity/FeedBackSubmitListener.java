/*
 * Click listener that hands every tap to the activity's submitFeedback method and keeps no state
 * beyond the activity reference.
 */
package com.dorvimex.catlive.ui.activity;

import android.view.View;

/**
 * 提交反馈
 */
class FeedBackSubmitListener implements View.OnClickListener {

    FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    final FeedBackActivity activity;

    @Override
    public void onClick( View v ) {
        activity.submitFeedback();
    }
}
