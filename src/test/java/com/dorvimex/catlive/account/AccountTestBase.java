package com.dorvimex.catlive.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvimex.catlive.api.ApiTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** The account screens, each started through its ActivityLauncher entry from another screen. */
public abstract class AccountTestBase extends ApiTestBase {

    /** The screen that entry starts from a running screen, created and shown. */
    protected static <T extends Activity> T open(Consumer<Activity> entry) {
        Activity from = Robolectric.setupActivity(Activity.class);
        entry.accept(from);
        return next(from);
    }

    /** The screen that from started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Row i of the list's own items (below its headers), scrolled into view. */
    protected static View row(ListView list, int i) {
        int position = list.getHeaderViewsCount() + i;
        shadowOf(Looper.getMainLooper()).idle();
        for (int k = 0; k < 50 && position < list.getFirstVisiblePosition(); k++) {
            list.scrollListBy(-list.getHeight() / 2);
        }
        for (int k = 0; k < 50 && position > list.getLastVisiblePosition(); k++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Scrolls the list to its end and drags it up past the end, as a finger does to load more. */
    protected static void pullUp(ListView list) {
        row(list, list.getCount() - 1 - list.getHeaderViewsCount());
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
