package com.dorvimex.catlive.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dorvimex.catlive.api.ApiTestBase;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;
import com.dorvimex.catlive.utils.ActivityLauncher;

/** MyInComeActivity's pages, opened as ActivityLauncher.startMyInCome opens them. */
public abstract class WalletTestBase extends ApiTestBase {

    /** The page started from another screen, as the mine tab and the gift bar start it. */
    protected static MyInComeActivity open(int page) {
        return open(from -> ActivityLauncher.startMyInCome(from, page, MyInComeActivity.SOURCE_EXCHANGE));
    }

    /** The page that from asked for last (by a click), not started; -1 when it asked for none. */
    protected static int nextPage(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? -1 : intent.getIntExtra(MyInComeActivity.EXTRA_GOTO_VIEW_KEY, -1);
    }

    /** The page's list of id, once it has its adapter. */
    protected static ListView list(MyInComeActivity page, int id) {
        ListView list = page.findViewById(id);
        await(() -> list.getAdapter() != null);
        return list;
    }
}
