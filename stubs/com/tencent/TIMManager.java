// Stand-in for the Tencent IM SDK: the IM entry point; keeps the open conversations in memory.
package com.tencent;

import android.content.Context;
import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();

    private final Set<String> conversations = new HashSet<String>();
    private Handler mainHandler;

    public static TIMManager getInstance() {
        return instance;
    }

    /** Callbacks are delivered on the main thread of the given context. */
    public void init(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    /** Drops the conversation with peer; false when there was none. */
    public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
        return conversations.remove(type + ":" + peer);
    }

    synchronized void openConversation(TIMConversationType type, String peer) {
        conversations.add(type + ":" + peer);
    }

    void postSuccess(final TIMCallBack callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    void postError(final TIMCallBack callback, final int code, final String desc) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
