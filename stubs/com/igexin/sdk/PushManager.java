// Stand-in for the Getui push SDK: registration and delivery receipts; no push service runs here.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    /** Registers this device once under a new client id. */
    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** Acknowledges a delivered message; false before initialize or without its ids. */
    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId,
            int actionId) {
        return clientId != null && taskId != null && messageId != null;
    }
}
