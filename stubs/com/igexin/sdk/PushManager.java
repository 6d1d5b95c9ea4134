// Stand-in for the Getui push SDK: registration (it broadcasts the client id) and delivery receipts.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private String clientId;

    public static PushManager getInstance() {
        return instance;
    }

    /**
     * Registers this device once under a new client id and tells the app its id, as the SDK does:
     * a broadcast to com.igexin.sdk.action.PUSH_APPID (manifest meta-data) with action 10002.
     */
    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        try {
            String appId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("PUSH_APPID");
            context.sendBroadcast(new Intent("com.igexin.sdk.action." + appId)
                    .setPackage(context.getPackageName()).putExtra("action", 10002)
                    .putExtra("clientid", clientId));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Acknowledges a delivered message; false before initialize or without its ids. */
    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId,
            int actionId) {
        return clientId != null && taskId != null && messageId != null;
    }
}
