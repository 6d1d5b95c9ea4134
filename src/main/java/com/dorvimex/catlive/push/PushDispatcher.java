/*
 * Turns a pushed JSON payload into a LiveInfo room and either posts it as a notification or, once
 * MainActivity is launched from that notification, queues it to open. handle builds the
 * notification unless the "is_open_message_alert" preference is false, putting the raw JSON into
 * the tap intent. dispatch parses that extra back, keeps the activity and room, and opens the room
 * at once if the AV service is ready. Otherwise processPending has to be called later to open it.
 * The singleton's activity and pending fields are shared between these calls, and release clears
 * both.
 */
package com.dorvimex.catlive.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.PrefsUtil;

/**
 * A pushed payload is a live room. It shows as notification 10 unless message alerts are off; a
 * tap relaunches MainActivity with it, and the room opens once the AV SDK is ready (now, or on
 * message 200025 through processPending).
 */
public class PushDispatcher {
    static final int NOTIFICATION_ID = 10;
    static final String EXTRA_PAYLOAD = "push_payload";

    private static PushDispatcher instance;

    private Activity activity;
    private LiveInfo pending;

    public static synchronized PushDispatcher getInstance() {
        if (instance == null) {
            instance = new PushDispatcher();
        }
        return instance;
    }

    /** Takes the room of the notification that launched activity, if any. */
    public void dispatch(Activity activity, Bundle extras) {
        // Null extras, a missing extra or an unparseable payload return before any field changes,
        // so an earlier pending room and activity stay as they were.
        LiveInfo room = extras == null ? null : parse(extras.getString(EXTRA_PAYLOAD));
        if (room == null) {
            return;
        }
        this.activity = activity;
        pending = room;
        // While the AV service is not ready the room only waits, and a second dispatch before then
        // replaces it.
        if (MainApp.getInstance().getServiceManager().isAvReady()) {
            processPending();
        }
    }

    public void handle(String json, Context context) {
        LiveInfo room = parse(json);
        if (room == null || !PrefsUtil.getBoolean(context, "is_open_message_alert", true)) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.custom_notification);
        views.setImageViewResource(R.id.custom_icon, R.drawable.ic_launcher);
        // Without an anchor the app name is used as the title.
        views.setTextViewText(R.id.custom_title, room.getFromUserBean() != null
                ? room.getFromUserBean().getName() : context.getString(R.string.app_name));
        views.setTextViewText(R.id.custom_content, room.getLiveComment());

        // The JSON string itself travels in the intent, so dispatch parses it a second time;
        // CLEAR_TOP removes activities stacked above an existing MainActivity.
        Intent intent = new Intent(context, MainActivity.class).putExtra(EXTRA_PAYLOAD, json)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes a newer push overwrite the extras of the
        // earlier pending intent, and the fixed id 10 replaces the earlier notification, so only
        // the newest room stays reachable.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContent(views)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(NOTIFICATION_ID, notification);
    }

    /** Opens the pending room once. */
    public void processPending() {
        if (pending != null) {
            ActivityLauncher.startAvLive(activity, pending, 3, false);
            // Clearing pending after the launch makes a repeated processPending do nothing;
            // activity stays set until release or the next dispatch.
            pending = null;
        }
    }

    public void release() {
        activity = null;
        pending = null;
    }

    /** A payload that is no live room gives null. */
    private static LiveInfo parse(String json) {
        try {
            // A null payload never reaches Gson, and Gson's parse errors surface as
            // JsonParseException, which maps to null.
            return json == null ? null : new Gson().fromJson(json, LiveInfo.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
