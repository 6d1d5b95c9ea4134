package com.dorvimex.catlive.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvimex.catlive.api.ApiTestBase;
import com.dorvimex.catlive.api.bean.GroupPairResponse;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

import org.robolectric.Robolectric;

/** The home screen as the launcher opens it, and what it shows. */
public abstract class HomeTestBase extends ApiTestBase {

    /** The signed-in user follows userId. */
    protected static void follow(String userId) {
        ApiTestBase.<GroupPairResponse>ok(l -> api().changeAttention(l, userId, 1, 0));
    }

    /** The manifest's launcher intent. */
    protected static Intent launcher() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** MainActivity opened from the launcher, created and shown. */
    protected static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();
    }

    /** The first view of type at or under root, depth first; null when there is none. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The pull list of the home tab's page of type. */
    protected static PullListView list(Activity home, Class<? extends View> page) {
        return find(find(home.getWindow().getDecorView(), page), PullListView.class);
    }

    /** The rows of the list's own adapter, its headers and footer left out. */
    protected static int rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }
}
