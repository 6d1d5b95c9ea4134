/*
 * Covers what a user meets from the launcher: being sent to LoginActivity when signed out, WeChat
 * sign-in, restoring a stored session on a fresh onCreate, logout through the message bus and
 * leaving with back presses. Each test launches MainActivity with the manifest's launcher intent.
 * It judges the outcome from the activities started, finishing flags, stored preferences and the
 * app state.
 */
package com.dorvimex.catlive.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.login.LoginActivity;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.main.TestMainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.view.HomeTabView;
import com.dorvimex.catlive.utils.PrefsUtil;

import org.junit.Test;

/** Start, sign-in, logout and exit, from the launcher as a user meets them. */
public class StartTest extends HomeTestBase {

    /**
     * Only the first child of content_frame is checked, so the home tab counts as shown only when
     * it sits at index 0.
     */
    private static boolean homeTabShown(MainActivity home) {
        return ((ViewGroup) home.findViewById(R.id.content_frame)).getChildAt(0) instanceof HomeTabView;
    }

    @Test
    public void signedOutTheLauncherOpensTheLoginScreen() {
        MainActivity home = launch();
        assertTrue(app() instanceof TestMainApp);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(homeTabShown(home));
    }

    @Test
    public void weChatSignInStoresTheSessionAndReturnsToTheHomeTab() {
        MainActivity home = launch();
        LoginActivity login = next(home);
        // No social properties are set here, so the sign-in yields the user named "Guest" that is
        // asserted below.
        login.findViewById(R.id.login_dialog_weixin_login).performClick();
        await(() -> homeTabShown(home));
        assertTrue(login.isFinishing());
        UserProfile me = MainApp.getInstance().getAppState().getUserInfo();
        assertEquals("Guest", me.getName());
        // The stored session has to carry the same user id as the app state's profile.
        assertEquals(me.getUserId(), PrefsUtil.getUserSession(app()).getUserId());
        // ApiClient now signs its calls as the new user.
        assertEquals(me.getUserId(), self().getUserId());
        assertTrue(home.findViewById(R.id.bottom_home_btn).isSelected());
    }

    @Test
    public void aStoredSessionIsRestoredWhenTheAppStarts() {
        String ann = signIn("ann").getUserId();
        // A new process: only the stored session is left.
        ApiClient.getInstance().setAccount(null);
        MainApp.getInstance().getAppState().setUserInfo(null);
        // onCreate runs again on the same app object to act as a new process start. With no
        // account and no user in memory, any restored user can only come from the stored session.
        app().onCreate();
        MainActivity home = launch();
        // Null means no login screen was started. The profile itself arrives later, which is why
        // the test awaits it.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(homeTabShown(home));
        await(() -> MainApp.getInstance().getAppState().getUserInfo() != null);
        assertEquals(ann, MainApp.getInstance().getAppState().getUserInfo().getUserId());
    }

    @Test
    public void backOnTheLoginScreenLeavesTheApp() {
        MainActivity home = launch();
        LoginActivity login = next(home);
        // Back on the login screen must finish the login screen and also the home activity under
        // it.
        login.onBackPressed();
        idle(0);
        assertTrue(login.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutClearsTheStoredSessionAndOpensTheLoginScreen() {
        signIn("ann");
        MainActivity home = launch();
        awaitNoCallInFlight(); // the home screen has loaded
        // After message 100001 is sent and handled, the stored session and the in-memory user are
        // both gone, and the login screen has been started.
        MessageCenter.getInstance().sendMessage(100001, 0, 0, null);
        idle(0);
        assertNull(PrefsUtil.getUserSession(app()));
        assertNull(MainApp.getInstance().getAppState().getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The next start is signed out.
        assertEquals(LoginActivity.class.getName(), shadowOf(launch()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnceShowsTheHintAndTwiceWithin3SecondsLeaves() throws InterruptedException {
        signIn("ann");
        MainActivity home = launch();
        // The first press only shows the exit toast. The second, made within 3 seconds, finishes
        // the activity.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_app_toast), toast());
        assertFalse(home.isFinishing());
        Thread.sleep(2); // a second press, not the same millisecond
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
