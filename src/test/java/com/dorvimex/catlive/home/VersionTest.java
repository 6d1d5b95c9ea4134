/*
 * Tests the version dialog shown on a start whose first page has no turntable. The server's
 * offered version and force flag are set through system properties and cleared after each test.
 * offer() sets them, resets the server, signs vic in and requests the turntable with 2 so the next
 * start skips it. startWithoutTurntable() launches and waits until that start's 1307 check has
 * been answered.
 */
package com.dorvimex.catlive.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiTestBase;
import com.dorvimex.catlive.api.bean.RewardResponse;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.utils.PrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The version check (1307) that a start without the turntable runs: the server offers version 2;
 * the app is version 1.
 */
public class VersionTest extends HomeTestBase {

    /**
     * 8 × 3600 × 1000 = 28,800,000 milliseconds. The multiplication by 1000L makes the product a
     * long.
     */
    private static final long EIGHT_HOURS = 8 * 3600 * 1000L;

    @After
    public void defaultServer() {
        System.clearProperty("catlive.server.version");
        System.clearProperty("catlive.server.forceUpdate");
        server.reset();
    }

    /** A start of the signed-in home screen whose first page offers no turntable. */
    private MainActivity startWithoutTurntable() {
        // The count is taken before launch, so the wait is for this start's own check and not one
        // left from an earlier start.
        int checks = server.requestCount(1307);
        MainActivity home = launch();
        await(() -> server.requestCount(1307) > checks);
        awaitNoCallInFlight(); // the app's own check has been answered and handled
        return home;
    }

    private void offer(boolean forced) {
        System.setProperty("catlive.server.version", "2");
        System.setProperty("catlive.server.forceUpdate", String.valueOf(forced));
        server.reset();
        signIn("vic");
        // Requesting the turntable with 2 makes this user's next start one without it, so the
        // version check runs.
        ApiTestBase.<RewardResponse>ok(l -> api().requestTurntable(l, 2));
    }

    @Test
    public void aNewerVersionIsOfferedAtMostOnceIn8Hours() {
        offer(false);
        startWithoutTurntable();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.update_version), text(dialog, R.id.title_textview));
        dialog.findViewById(R.id.cancel_btn).performClick();

        startWithoutTurntable();
        // Still one dialog: the second start falls within eight hours of the first offer.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        long last = PrefsUtil.getLong(app(), "version_update_check_time", 0);
        // Moving the stored check time back by exactly eight hours puts it at the limit, and the
        // next start shows a second dialog.
        PrefsUtil.putLong(app(), "version_update_check_time", last - EIGHT_HOURS);
        MainActivity home = startWithoutTurntable();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        idle(0);
        // Cancelling an update that is not forced leaves the home screen open.
        assertFalse(home.isFinishing());
    }

    @Test
    public void dismissingAForcedUpdateLeavesTheApp() {
        offer(true);
        MainActivity home = startWithoutTurntable();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The forced dialog's button starts an ACTION_VIEW whose data ends in the version 2 apk
        // name, and the activity finishes.
        dialog.findViewById(R.id.one_btn).performClick();
        idle(0);
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("catlive-2.apk"));
        assertTrue(home.isFinishing());
    }
}
