/*
 * Listens to the feedback conversation sync and closes the feedback screen with a success toast
 * once developer replies arrive.
 */
package com.dorvimex.catlive.ui.activity;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.utils.CommonUtils;

import java.util.List;

class FeedBackSyncListener
    implements Conversation.SyncListener
{

    final FeedBackActivity activity;

    FeedBackSyncListener(FeedBackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }

    @Override
    public void onReceiveDevReply(List<DevReply> list)
    {
        // The list is not inspected, so any developer-reply callback, even an empty one, closes
        // the screen.
        CommonUtils.showToast(activity, activity.getString(R.string.feed_back_success), 0);
        activity.finish();
    }

    /**
     * Sent user replies trigger nothing.
     */
    @Override
    public void onSendUserReply(List<Reply> list)
    {
    }
}
