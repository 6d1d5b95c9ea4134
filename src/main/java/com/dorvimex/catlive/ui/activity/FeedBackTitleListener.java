/*
 * Routes the title bar's back button to the feedback activity's onBackPressed, so both back paths
 * behave the same.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.base.TitleBar;

class FeedBackTitleListener
    implements TitleBar.BackClickListener
{

    final FeedBackActivity activity;

    FeedBackTitleListener(FeedBackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }

    @Override
    public void onBackClick()
    {
        activity.onBackPressed();
    }
}
