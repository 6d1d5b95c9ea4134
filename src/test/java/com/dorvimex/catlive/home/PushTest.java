/*
 * Feeds push messages to the app by broadcasting the push SDK's intent to the app's own package,
 * then reads the outcome from Robolectric's shadow notification manager. The payload is a room
 * opened on the test server and serialized with Gson. The tests check the custom notification's
 * layout and texts, and that its tap intent, opened in MainActivity, goes on to AvActivity for
 * that room. They also check that nothing is posted when message alerts are off in preferences.
 */
package com.dorvimex.catlive.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.activity.AvActivity;
import com.dorvimex.catlive.utils.PrefsUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.nio.charset.StandardCharsets;

/** Push: the push SDK's broadcasts to PushMsgReceiver, the notification and opening it. */
public class PushTest extends HomeTestBase {

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** A message pushed to this device, as the push SDK broadcasts it. */
    private static void push(String payload) {
        // The broadcast is limited to this package and carries action 10001, the payload as UTF-8
        // bytes, and task and message ids. idle(0) comes after it so the receiver has run before
        // anyone looks for a notification.
        app().sendBroadcast(new Intent("com.igexin.sdk.action.YOUR_SDK_APP_ID").setPackage(app().getPackageName())
                .putExtra("action", 10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))
                .putExtra("taskid", "task-1").putExtra("messageid", "message-1"));
        idle(0);
    }

    @Test
    public void theClientIdTheSdkGaveAtStartIsStored() {
        // Nothing is set up here: the test expects the client id to have been stored during app
        // start once pending work has run.
        idle(0);
        assertFalse(PrefsUtil.getString(app(), "KEY_CLIENT_ID", "").isEmpty());
    }

    @Test
    public void aPushedRoomIsNotifiedAndOpeningItOpensTheRoom() {
        LiveInfo room = openRoom("hana", "Hana sings");
        signIn("vic");
        push(new Gson().toJson(room));
        // Both tests look under notification id 10, so a missing notification shows up as null
        // there.
        Notification notification = notifications().getNotification(10);
        assertEquals(R.layout.custom_notification, notification.contentView.getLayoutId());
        // The RemoteViews are inflated so the test can read the title and content a user would
        // see.
        View shown = notification.contentView.apply(app(), null);
        assertEquals("hana", text(shown, R.id.custom_title));
        assertEquals("Hana sings", text(shown, R.id.custom_content));

        // The pending intent's saved intent starts MainActivity the way a tap would. AvActivity
        // must follow, carrying the same room under "LiveVideoInfo".
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent opened = started(home, AvActivity.class);
        assertEquals(room.getRoomId(), ((LiveInfo) opened.getSerializableExtra("LiveVideoInfo")).getRoomId());
    }

    @Test
    public void withMessageAlertsOffNothingIsNotified() {
        LiveInfo room = openRoom("hana", "Hana sings");
        signIn("vic");
        PrefsUtil.putBoolean(app(), "is_open_message_alert", false);
        push(new Gson().toJson(room));
        assertNull(notifications().getNotification(10));
    }
}
