/*
 * Drives the Mine tab of the launched home screen. The tests check the profile fields and the
 * counters the server sends, the screen and intent extras each row starts, and that the tab
 * follows a new sign-in and stops taking bus messages once the app is left. Each test signs users
 * in against the test server and launches MainActivity. It then opens the tab with mineTab().
 */
package com.dorvimex.catlive.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.base.ApiConfig;
import com.dorvimex.catlive.login.LoginActivity;
import com.dorvimex.catlive.main.MainActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.model.UserSession;
import com.dorvimex.catlive.ui.activity.MyInComeActivity;
import com.dorvimex.catlive.ui.activity.SettingActivity;
import com.dorvimex.catlive.ui.activity.UserInfoSettingActivity;
import com.dorvimex.catlive.ui.activity.WebViewActivity;
import com.dorvimex.catlive.ui.view.UserHomeView;
import com.dorvimex.catlive.utils.PrefsUtil;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The mine tab (UserHomeView): the profile, its counters (1101) and the rows' screens. */
public class MineTabTest extends HomeTestBase {

    /**
     * The bottom button is tapped first, and only then is UserHomeView searched for under
     * content_frame, so the search finds the view the tab shows.
     */
    private static UserHomeView mineTab(MainActivity home) {
        home.findViewById(R.id.bottom_mine_btn).performClick();
        return find(home.findViewById(R.id.content_frame), UserHomeView.class);
    }

    /** The screen a tap on row starts: its class and its int extra key. */
    private static Intent tap(Activity home, View mine, int row, Class<? extends Activity> screen, String key, int value) {
        // The row is looked up inside the Mine view. started() then gives the intent that was
        // launched. getIntExtra defaults to -1, so a missing extra fails the check unless -1 is
        // the expected value, as it is for the web view rows.
        mine.findViewById(row).performClick();
        Intent intent = started(home, screen);
        assertEquals(value, intent.getIntExtra(key, -1));
        return intent;
    }

    private static String userOf(Intent intent) {
        // The row's intent carries the user as a serialized UserProfile under "user_info_key", and
        // only its id is compared.
        return ((UserProfile) intent.getSerializableExtra("user_info_key")).getUserId();
    }

    @Test
    public void itShowsTheProfileWithTheServersCounters() {
        UserProfile vic = signIn("vic");
        // vic's stored session is kept here so it can be put back after "fan" signs in and follows
        // vic.
        UserSession session = PrefsUtil.getUserSession(app());
        signIn("fan");
        follow(vic.getUserId());
        // Back to vic, whose stored profile has no fan yet.
        PrefsUtil.saveUserSession(app(), session);
        MainApp.getInstance().getAppState().setUserInfo(vic);
        MainApp.getInstance().restoreUserInfo(app());

        MainActivity home = launch();
        UserHomeView mine = mineTab(home);
        assertEquals("vic", text(mine, R.id.user_info_name));
        // The fans count is awaited rather than asserted, because it reads "1" only after the
        // counters reply arrives.
        await(() -> text(mine, R.id.user_info_fans_num).equals("1"));
        assertEquals("0", text(mine, R.id.user_info_concern_num));
        assertEquals("100", text(mine, R.id.user_info_my_gold_number));
        assertEquals("1级", text(mine, R.id.user_info_level_value));
        assertEquals(home.getString(R.string.titlebar_user_ceter), text(home.findViewById(R.id.title_bar), R.id.action_bar_title));
        assertEquals(View.GONE, home.findViewById(R.id.action_bar_left_layout).getVisibility()); // no back on a tab
        assertTrue(home.findViewById(R.id.bottom_mine_btn).isSelected());
    }

    @Test
    public void eachRowOpensItsScreen() throws IOException {
        // A room is opened for vic first, so the statistics page has a live to count ("Lives: 1").
        openRoom("vic", "show");
        String vic = signIn("vic").getUserId();
        MainActivity home = launch();
        UserHomeView mine = mineTab(home);
        // The SettingActivity rows differ only by view_type_key: fans 3, followed 4, contribution
        // 1, settings 2. Those three list rows also pass vic's profile.
        tap(home, mine, R.id.user_info, UserInfoSettingActivity.class, "view_type_key", 1);
        assertEquals(vic, userOf(tap(home, mine, R.id.user_info_fans, SettingActivity.class, "view_type_key", 3)));
        assertEquals(vic, userOf(tap(home, mine, R.id.user_info_concern, SettingActivity.class, "view_type_key", 4)));
        assertEquals(vic, userOf(tap(home, mine, R.id.user_info_contribution, SettingActivity.class, "view_type_key", 1)));
        tap(home, mine, R.id.user_info_setting, SettingActivity.class, "view_type_key", 2);
        // MyInComeActivity gets goto_view_key 3 from the income row and 0 from the gold row.
        tap(home, mine, R.id.user_info_my_income, MyInComeActivity.class, "goto_view_key", 3);
        tap(home, mine, R.id.user_info_my_gold, MyInComeActivity.class, "goto_view_key", 0);
        // Web view rows set no view_type_key, so tap() is told to expect its default of -1.
        Intent level = tap(home, mine, R.id.user_info_level, WebViewActivity.class, "view_type_key", -1);
        assertEquals(home.getString(R.string.user_info_my_level), level.getStringExtra("activity_title"));
        // The URL is the API base, then the level share path, then vic's id appended with no
        // separator.
        assertEquals(ApiConfig.API_BASE_URL + ApiConfig.SHARE_USER_LEVEL_PATH + vic, level.getStringExtra("webview_url"));
        assertTrue(page(level).contains("<p>vic</p><p>Level 1: 0 of 100 exp</p>"));
        // The row shows once the reload brings the server's statistics page.
        await(() -> mine.findViewById(R.id.live_statistics_layout).getVisibility() == View.VISIBLE);
        Intent stats = tap(home, mine, R.id.user_live_statistics, WebViewActivity.class, "view_type_key", -1);
        assertTrue(page(stats).contains("<p>Lives: 1</p><p>Likes: 0</p><p>Income: 0</p>"));
    }

    /** The page a web view screen opens, as the server answers it. */
    private static String page(Intent web) throws IOException {
        // The URL is fetched from the test server and decoded as UTF-8, so the check sees the page
        // the web view screen would load.
        return new String(fetch(web.getStringExtra("webview_url")), StandardCharsets.UTF_8);
    }

    @Test
    public void afterLogoutTheNextUsersMineTabIsTheirs() {
        signIn("ann");
        MainActivity home = launch();
        mineTab(home);
        awaitNoCallInFlight(); // the Mine tab has loaded
        // Message 100001 is the one StartTest uses for logout. next(home) then picks up the login
        // screen it leads to.
        MessageCenter.getInstance().sendMessage(100001, 0, 0, null);
        idle(0);
        LoginActivity login = next(home);
        // These properties set the uid and name that WeChat sign-in gets back, which makes "bob"
        // the next user. They are cleared in finally so that later sign-ins go back to the
        // default.
        System.setProperty("catlive.social.uid", "social-bob");
        System.setProperty("catlive.social.name", "bob");
        try {
            login.findViewById(R.id.login_dialog_weixin_login).performClick();
            await(login::isFinishing);
        } finally {
            System.clearProperty("catlive.social.uid");
            System.clearProperty("catlive.social.name");
        }
        // The same MainActivity is reused. Reopening the tab must show bob rather than ann.
        UserHomeView mine = mineTab(home);
        assertEquals("bob", text(mine, R.id.user_info_name));
    }

    @Test
    public void leavingTheAppTakesTheMineTabOffTheMessageBus() throws InterruptedException {
        signIn("vic");
        MainActivity home = launch();
        UserHomeView mine = mineTab(home);
        // Two back presses leave the app, as in StartTest. The sleep keeps the presses out of the
        // same millisecond.
        home.onBackPressed();
        Thread.sleep(2);
        home.onBackPressed();
        // ann becomes the current user and message 100005 is sent. vic's name staying on the old
        // view shows the tab no longer reacts to the bus.
        UserProfile other = signIn("ann");
        MainApp.getInstance().getAppState().setUserInfo(other);
        MessageCenter.getInstance().sendMessage(100005, 0, 0, null);
        idle(0);
        assertEquals("vic", text(mine, R.id.user_info_name));
    }
}
