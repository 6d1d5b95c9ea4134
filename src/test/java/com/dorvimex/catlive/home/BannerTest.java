/*
 * Tests the live list's banner header and the WebViewActivity a banner opens. The pager turns one
 * page per 3 s while the screen is shown, holds while it is stopped, and goes on after restart. A
 * tap opens the banner's page with its title. Links load inside the same WebView, and back walks
 * the page history before the activity finishes.
 */
package com.dorvimex.catlive.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiTestBase;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.ui.activity.WebViewActivity;
import com.dorvimex.catlive.ui.view.BannerView;
import com.dorvimex.catlive.ui.view.LiveListView;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The live list's banner header (1205's banners) and the page a banner opens. */
public class BannerTest extends HomeTestBase {

    private static ViewPager bannerPager(MainActivity home) {
        LiveListView live = find(home.getWindow().getDecorView(), LiveListView.class);
        // The banner comes with the live list's reply, so this waits for the BannerView before
        // taking its pager.
        await(() -> find(live, BannerView.class) != null);
        return find(find(live, BannerView.class), ViewPager.class);
    }

    private static void back(WebViewActivity web) {
        // Only a key-down is sent, and the activity acts on it as a back press.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void theBannerTurnsEvery3SecondsAndAgainAfterTheScreenCameBack() {
        signIn("vic");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        ViewPager pager = bannerPager(screen.get());
        int first = pager.getCurrentItem();
        // One 3 s turn moves the pager by one page.
        idle(3000);
        assertEquals(first + 1, pager.getCurrentItem());
        screen.pause().stop();
        // Six seconds stopped would be two turns, so an unchanged page shows the turning stopped
        // with the screen.
        idle(6000);
        assertEquals(first + 1, pager.getCurrentItem());
        screen.restart().resume();
        idle(3000);
        assertEquals(first + 2, pager.getCurrentItem());
    }

    @Test
    public void aTapOpensItsPageWhereLinksStayAndBackWalksTheHistory() {
        signIn("vic");
        MainActivity home = launch();
        ViewPager pager = bannerPager(home);
        idle(0);
        find(pager, RoundRectImageView.class).performClick();
        WebViewActivity web = next(home);
        String title = web.getIntent().getStringExtra("activity_title");
        String url = web.getIntent().getStringExtra("webview_url");
        RoomBannerResponse list = ApiTestBase.<RoomBannerResponse>ok(l -> api().getLiveList(l, 0, 30));
        // The opened page's title and URL must match one of the banners the server lists.
        assertTrue(list.getBanners().stream().anyMatch(b -> b.getComment().equals(title) && b.getUrl().equals(url)));
        assertEquals(title, text(web.findViewById(R.id.webview_action_bar), R.id.action_bar_title));

        WebView page = web.findViewById(R.id.webview_browser);
        ShadowWebView browser = shadowOf(page);
        assertEquals(url, browser.getLastLoadedUrl());
        // The shadow WebView keeps no history of its own loads, so each page is pushed by hand.
        // The client returns true for the link and loads it in the same view.
        browser.pushEntryToHistory(url);
        String more = url.replace(".html", "-more.html");
        assertTrue(browser.getWebViewClient().shouldOverrideUrlLoading(page, more));
        assertEquals(more, browser.getLastLoadedUrl());
        browser.pushEntryToHistory(more);
        back(web);
        // With two pages in history, the first back goes back one page and the activity stays
        // open; the next back finishes it.
        assertEquals(1, browser.getGoBackInvocations());
        assertFalse(web.isFinishing());
        back(web);
        assertTrue(web.isFinishing());
    }
}
