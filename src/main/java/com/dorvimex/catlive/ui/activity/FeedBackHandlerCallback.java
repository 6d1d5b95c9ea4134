/*
 * Handles the feedback screen's handler messages: code 100 moves the submit button by setting its
 * bottom margin to arg1 pixels, and other codes are ignored.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

class FeedBackHandlerCallback
    implements Handler.Callback
{

    final FeedBackActivity activity;

    FeedBackHandlerCallback(FeedBackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 100:
            // 按arg1调整提交按钮的底部边距
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)activity.submitButton.getLayoutParams();
            layoutparams.bottomMargin = message.arg1;
            // Setting the params back is what applies the changed margin to the button's layout.
            activity.submitButton.setLayoutParams(layoutparams);
            break;
        }
        return false;
    }
}
