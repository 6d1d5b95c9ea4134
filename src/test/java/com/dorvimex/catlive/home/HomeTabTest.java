/*
 * Tests HomeTabView's three lists against rooms other users opened: the first pages, a card's tap,
 * pull-to-refresh with and without data, and paging at the list's end. Tests sign in as vic after
 * opening rooms, so the screen's own calls go as vic. drag() sends real touch sequences, so
 * PullListView's own touch handling decides between refresh and loading more.
 */
package com.dorvimex.catlive.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiTestBase;
import com.dorvimex.catlive.api.CryptoUtil;
import com.dorvimex.catlive.api.bean.LiveDetailResponse;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.ui.activity.AvActivity;
import com.dorvimex.catlive.ui.view.BannerView;
import com.dorvimex.catlive.ui.view.ConcernLiveView;
import com.dorvimex.catlive.ui.view.DiscoverListView;
import com.dorvimex.catlive.ui.view.HomeTabView;
import com.dorvimex.catlive.ui.view.LiveListView;
import com.dorvimex.catlive.ui.view.NoDataView;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home tab's three pages: following (1601), live (1205) and discover (1212). */
public class HomeTabTest extends HomeTestBase {

    /** A finger drag on list from y0 to y1. */
    private static void drag(ListView list, int y0, int y1) {
        // Down at y0, four moves in equal steps 10 ms apart, then up at y1 at 50 ms, all at x 100.
        // For 100 to 400 the moves go to 175, 250, 325 and 400.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 4, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    @Test
    public void eachPageShowsItsFirstPage() {
        String hana = openRoom("hana", "Hana sings").getFromUserBean().getUserId();
        openRoom("ivan", "Ivan cooks");
        signIn("vic");
        follow(hana);
        MainActivity home = launch();
        PullListView live = list(home, LiveListView.class), follow = list(home, ConcernLiveView.class),
                discover = list(home, DiscoverListView.class);
        // Vic follows only hana, so live holds 2 rows, following 1, and discover 1 row pairing
        // both hosts.
        await(() -> rows(live) == 2 && rows(follow) == 1 && rows(discover) == 1);
        assertEquals("hana", text(row(follow, 0), R.id.zhibo_list_top_bar_name));
        assertEquals("Hana sings", text(row(follow, 0), R.id.zhibo_list_card_something));
        // Discover pairs the hosts in a row, newest first.
        assertEquals("ivan", text(row(discover, 0).findViewById(R.id.discover_item_left), R.id.discover_item_view_name));
        assertEquals("hana", text(row(discover, 0).findViewById(R.id.discover_item_right), R.id.discover_item_view_name));
        // A tab's title turns to its page and is highlighted.
        TextView followTitle = home.findViewById(R.id.hot_live_tab_follow_title);
        followTitle.performClick();
        // The following page is page 0 of the pager, and its title takes the highlight colour.
        assertEquals(0, home.<ViewPager>findViewById(R.id.hot_live_tab_view_pager).getCurrentItem());
        assertEquals(Color.parseColor("#fa7298"), followTitle.getCurrentTextColor());
        HomeTabView onDiscover = new HomeTabView(home, HomeTabView.TAB_DISCOVER); // a view made to start on discover opens there
        assertEquals(HomeTabView.TAB_DISCOVER, onDiscover.<ViewPager>findViewById(R.id.hot_live_tab_view_pager).getCurrentItem());
    }

    @Test
    public void aCardOpensItsRoom() {
        LiveInfo room = openRoom("hana", "Hana sings");
        signIn("vic");
        MainActivity home = launch();
        PullListView live = list(home, LiveListView.class);
        await(() -> rows(live) == 1);
        // The card's click starts AvActivity with the room's LiveInfo as the "LiveVideoInfo"
        // extra.
        row(live, 0).performClick();
        Intent intent = started(home, AvActivity.class);
        assertEquals(room.getRoomId(), ((LiveInfo) intent.getSerializableExtra("LiveVideoInfo")).getRoomId());
    }

    @Test
    public void pullingDownShowsRoomsOpenedSinceInPlaceOfTheNoDataView() {
        signIn("vic");
        MainActivity home = launch();
        PullListView live = list(home, LiveListView.class);
        NoDataView noData = find(live, NoDataView.class);
        await(() -> find(live, BannerView.class) != null);
        // With no rooms, the list shows NoDataView with the default tip once the banner has
        // loaded.
        assertTrue(noData.isShown());
        assertEquals(home.getString(R.string.default_no_data_tips), text(noData, R.id.default_no_data_text));
        openRoom("hana", "Hana sings");
        signIn("vic");
        // A downward drag from y 100 to 400 is a pull-down refresh, which brings hana's room in
        // place of the empty view.
        drag(live, 100, 400);
        await(() -> rows(live) == 1);
        idle(0);
        assertFalse(noData.isShown());
        // The next pull, once the spinner stopped, begins on the banner, which takes the finger's
        // down: it refreshes as well.
        openRoom("ivan", "Ivan cooks");
        signIn("vic");
        idle(1000);
        drag(live, 100, 400);
        await(() -> rows(live) == 2);
    }

    @Test
    public void aRefreshWithNoBannersShowsTheNoDataView() {
        signIn("vic");
        MainActivity home = launch();
        PullListView live = list(home, LiveListView.class);
        await(() -> find(live, BannerView.class) != null);
        // The request count is taken first so the await below waits for this refresh's 1205
        // request. nextReply empties only that reply, dropping both rooms and banners.
        int before = server.requestCount(1205);
        server.nextReply(1205, CryptoUtil.encrypt("{\"result\":{\"status\":1},\"roomInfos\":[],\"banners\":[]}"));
        drag(live, 100, 400);
        await(() -> server.requestCount(1205) == before + 1);
        idle(0);
        assertTrue(find(live, NoDataView.class).isShown());
    }

    @Test
    public void aRefreshWithNoRoomsLeftClearsTheListAndShowsTheNoDataView() {
        LiveInfo room = openRoom("hana", "Hana sings");
        signIn("vic");
        MainActivity home = launch();
        PullListView discover = list(home, DiscoverListView.class);
        await(() -> rows(discover) == 1);
        signIn("hana");
        // Hana ends her live, so discover's refresh comes back with no rooms and the row must go.
        ApiTestBase.<LiveDetailResponse>ok(l -> api().endLive(l, room.getRoomId())); // the host ends the live
        signIn("vic");
        drag(discover, 100, 400);
        await(() -> rows(discover) == 0);
        idle(0);
        assertTrue(find(discover, NoDataView.class).isShown());
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageFromTheLoadedCount() {
        List<String> hosts = new ArrayList<>();
        // Eleven followed rooms are one more than the first page's 10 rows.
        for (int i = 0; i < 11; i++) {
            hosts.add(openRoom("host" + i, "Room " + i).getFromUserBean().getUserId());
        }
        signIn("vic");
        hosts.forEach(HomeTestBase::follow);
        MainActivity home = launch();
        PullListView follow = list(home, ConcernLiveView.class);
        await(() -> rows(follow) == 10);
        // Scrolls one list height at a time, with idle() between steps so layout catches up, until
        // the last row is on screen.
        while (follow.getLastVisiblePosition() < follow.getCount() - 1) {
            follow.scrollListBy(follow.getHeight());
            idle(20);
        }
        // An upward drag at the end loads the next page, which brings the eleventh row.
        drag(follow, 400, 100);
        await(() -> rows(follow) == 11);
    }
}
