package com.dorvimex.catlive.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvimex.catlive.api.ApiTestBase;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;
import com.dorvimex.catlive.utils.ActivityLauncher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** MyInComeActivity's pages, opened as ActivityLauncher.startMyInCome opens them. */
public abstract class WalletTestBase extends ApiTestBase {

    /** The page started from another screen, as the mine tab and the gift bar start it. */
    protected static MyInComeActivity open(int page) {
        Activity from = Robolectric.setupActivity(Activity.class);
        ActivityLauncher.startMyInCome(from, page, MyInComeActivity.SOURCE_EXCHANGE);
        return next(from);
    }

    /** The page that from started last (by a click), or null when it started none. */
    protected static MyInComeActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The page that from asked for last (by a click), not started; -1 when it asked for none. */
    protected static int nextPage(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? -1 : intent.getIntExtra(MyInComeActivity.EXTRA_GOTO_VIEW_KEY, -1);
    }

    private static MyInComeActivity start(Intent intent) {
        assertEquals(MyInComeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyInComeActivity.class, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Row i of the list's own items (below its headers), once the screen has been laid out. */
    protected static View row(ListView list, int i) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(list.getHeaderViewsCount() + i - list.getFirstVisiblePosition());
    }
}
