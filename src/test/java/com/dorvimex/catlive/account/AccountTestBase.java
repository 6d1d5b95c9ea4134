package com.dorvimex.catlive.account;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.dorvimex.catlive.api.ApiTestBase;

/** The account screens, each started through its ActivityLauncher entry from another screen. */
public abstract class AccountTestBase extends ApiTestBase {

    /** Scrolls the list to its end and drags it up past the end, as a finger does to load more. */
    protected static void pullUp(ListView list) {
        row(list, list.getCount() - 1 - list.getHeaderViewsCount());
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * Two pulls past the list's end, each once the last one's spinner stopped: the empty page the
     * first gets leaves the second free to ask.
     */
    protected void pullUpTwicePastTheEnd(ListView list, int code) {
        int before = server.requestCount(code);
        idle(1000);
        pullUp(list);
        await(() -> server.requestCount(code) == before + 1);
        awaitNoCallInFlight();
        idle(1000);
        pullUp(list);
        await(() -> server.requestCount(code) == before + 2);
    }
}
