// Stand-in for the Umeng feedback SDK: a feedback conversation; a sync sends the user's replies, and no developer replies come.
package com.umeng.fb.model;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    public interface SyncListener {
        void onReceiveDevReply(List<DevReply> replies);

        void onSendUserReply(List<Reply> replies);
    }

    private final Handler mainHandler;
    private final List<Reply> unsent = new ArrayList<Reply>();

    public Conversation(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void addUserReply(String content) {
        unsent.add(new Reply(content));
    }

    /** Reports, on the main thread, the replies sent now and the developer replies received. */
    public void sync(final SyncListener listener) {
        final List<Reply> sent = new ArrayList<Reply>(unsent);
        unsent.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSendUserReply(sent);
                listener.onReceiveDevReply(new ArrayList<DevReply>());
            }
        });
    }
}
