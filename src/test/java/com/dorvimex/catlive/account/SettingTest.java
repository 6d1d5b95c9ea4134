/*
 * Checks the settings page. Its alert switch keeps its state across reopenings and decides whether
 * a push handled by PushDispatcher posts a notification. The test also covers the version text and
 * the feedback and about-us entries. The about page's links load in its own WebView, and back
 * steps through them before closing. Logout must, after confirmation, send request 1002, clear the
 * saved session and the app's user, and open login. switchArt tells the two switch states apart by
 * the drawable behind the switch image.
 */
package com.dorvimex.catlive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.login.LoginActivity;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.push.PushDispatcher;
import com.dorvimex.catlive.ui.activity.FeedBackActivity;
import com.dorvimex.catlive.ui.activity.SettingActivity;
import com.dorvimex.catlive.ui.activity.UserInfoSettingActivity;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings (SettingActivity page 2): alert switch, version, feedback, about us, logout. */
public class SettingTest extends AccountTestBase {

    /**
     * A push payload naming a room and a comment, handed straight to the dispatcher.
     */
    private static final String ROOM = "{\"roomId\":7,\"liveComment\":\"hi\"}";

    @Test
    public void versionShowsAndAlertSwitchIsKeptAndHonouredByPushes() {
        signIn("ann");
        SettingActivity settings = open(ActivityLauncher::startSettingDefault);
        assertEquals("1.1", text(settings, R.id.user_info_version_number));
        assertEquals(R.drawable.switch_on, switchArt(settings));
        settings.findViewById(R.id.user_info_message_warn_layout).performClick();
        // A freshly opened settings page reads the saved state, so this proves the switch was
        // stored.
        assertEquals(R.drawable.switch_off, switchArt(open(ActivityLauncher::startSettingDefault)));
        Context app = app();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PushDispatcher.getInstance().handle(ROOM, app);
        // With alerts off, the push is handled but posts no notification.
        assertEquals(0, shadowOf(notifications).size());

        settings.findViewById(R.id.user_info_message_warn_layout).performClick();
        PushDispatcher.getInstance().handle(ROOM, app);
        // Switched back on, the same push posts exactly one notification.
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void feedbackAndAboutUsOpenFromSettings() {
        signIn("ann");
        SettingActivity settings = open(ActivityLauncher::startSettingDefault);
        settings.findViewById(R.id.user_info_feed_back).performClick();
        assertTrue(next(settings) instanceof FeedBackActivity);

        settings.findViewById(R.id.user_info_about_us).performClick();
        UserInfoSettingActivity about = next(settings);
        WebView page = about.findViewById(R.id.help_feedback_webView);
        assertEquals("http://www.app-site.example/about/about.html", shadowOf(page).getLastLoadedUrl());
        String link = "http://www.app-site.example/about/team.html";
        // A link followed inside the page loads in the same WebView instead of opening elsewhere.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        assertEquals(link, shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView loads nothing and keeps no history of its own: record the two pages.
        shadowOf(page).pushEntryToHistory("http://www.app-site.example/about/about.html");
        shadowOf(page).pushEntryToHistory(link);
        // With two pages in history, back steps back in the WebView and keeps the screen open.
        about.onBackPressed();
        assertFalse(about.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        // Back on the first page closes the screen.
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }

    @Test
    public void logoutClosesSettingsClearsTheSessionAndOpensLogin() {
        signIn("ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitNoCallInFlight(); // the home screen has loaded
        ActivityLauncher.startSettingDefault(main);
        SettingActivity settings = next(main);
        settings.findViewById(R.id.user_info_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        await(settings::isFinishing);
        // One logout request (1002) reaches the server.
        assertEquals(1, server.requestCount(1002));
        // Login is started from the main screen, since the settings screen has finished.
        assertTrue(next(main) instanceof LoginActivity);
        assertNull(PrefsUtil.getUserSession(app()));
        assertNull(MainApp.getInstance().getAppState().getUserInfo());
    }

    private static int switchArt(Activity settings) {
        // The switch image shows its state through its background resource: switch_on or
        // switch_off.
        View art = settings.findViewById(R.id.user_info_message_warn_img);
        return shadowOf(art.getBackground()).getCreatedFromResId();
    }
}
