/*
 * Runs the app's main screen: a home tab and a user page take turns in one content frame under a
 * bottom bar, and the activity also drives startup, update checks, logout and exit. onCreate
 * builds a Handler backed by MainHandler and registers it with MessageCenter, so codes sent
 * through MessageCenter can reach this activity. Small helper classes in this package call back
 * into its package-private fields and methods. Startup loads the user and location, then shows the
 * home tab or opens login. doExit tears everything down and is reached from a double back press,
 * MainHandler, a dismissed mandatory update or a cancelled update.
 */
package com.dorvimex.catlive.main;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.base.BaseActivity;
import com.dorvimex.catlive.callback.ResultCallbacks;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.push.PushDispatcher;
import com.dorvimex.catlive.thread.AsyncRunner;
import com.dorvimex.catlive.ui.base.BottomBar;
import com.dorvimex.catlive.ui.base.TitleBar;
import com.dorvimex.catlive.ui.view.HomeTabView;
import com.dorvimex.catlive.ui.view.TurntableView;
import com.dorvimex.catlive.ui.view.UserHomeView;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.AvatarUploader;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.NetworkUtils;
import com.dorvimex.catlive.utils.PrefsUtil;
import com.dorvimex.catlive.utils.TimeUtil;
import com.dorvimex.catlive.utils.location.LocationProvider;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private so MainHandler logs under the same tag.
     */
    static final String TAG = MainActivity.class.getSimpleName();

    private static final int CHECK_UPDATE_DELAY = 8000;
    /**
     * Used as a Message.what code, not a duration; MainHandler matches 60000 and only logs it.
     */
    private static final int CHECK_UPDATE_MSG = 60000;
    /**
     * Passed to HomeTabView when the home tab is first built.
     */
    public static final int TYPE_HOME           = 1;
    public static final int TYPE_LIVE           = 2;

    /**
     * Window in milliseconds within which a second back press confirms exit.
     */
    private static final int EXIT_INTERVAL = 3000;

    /**
     * Time of the previous back press; -1 means none yet, which handleBack treats as a first
     * press.
     */
    private long lastBackPressTime = -1;

    /**
     * Created in initHandler and registered with MessageCenter; the turntable helpers also post
     * delayed runnables on it.
     */
    Handler handler;
    /**
     * Counts profile resaves done by MainHandler for code 200026; values 0 through 3 pass its
     * check, so at most four happen.
     */
    int retryCount = 0;

    public boolean autoRefresh = true;

    private TitleBar              titleBar;
    BottomBar                     bottomBar;
    private ViewGroup             contentFrame;

    /**
     * Built lazily by showHomeTab and reused on later tab switches; null until then.
     */
    HomeTabView  homeTabView;
    private UserHomeView userHomeView;
    /**
     * Set only when showTurntable inflates the stub and stays null otherwise, hence the null
     * checks in the runners.
     */
    TurntableView turntableView;

    /**
     * Package-private so MainHandler can reset the title after login.
     */
    TextView titleText;

    /**
     * Handed to the update dialog; its onUpdateCancelled runs doExit.
     */
    ResultCallbacks.ActivityStateListener stateListener = new StateListener(this);

    private LayoutInflater inflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.main_content);

        inflater = LayoutInflater.from(this);
        // The handler is created first so it exists before the delayed message is queued and
        // before any helper that posts to it is built.
        initHandler();
        initServices();
        initViews();

        cancelNotifications();
        // Queues code 60000 to arrive after 8000 ms; onDestroy removes it if the activity goes
        // first.
        handler.sendEmptyMessageDelayed(CHECK_UPDATE_MSG, CHECK_UPDATE_DELAY);

        Bundle extras = getIntent().getExtras();
        // getExtras may return null when the launch intent carries no extras; PushDispatcher
        // receives it either way.
        PushDispatcher.getInstance().dispatch(this, extras);

        // Marks the app as initialized; doExit clears this flag again.
        MainApp.getInstance().setInitialized(true);
    }

    private void initHandler() {
        handler = new Handler(new MainHandler(this));
        MessageCenter.getInstance().register(handler);
    }

    private void initServices() {
        loadUserInfo();
        initPreferences();

        // Registers this activity as current in the shared app state; doExit sets it back to null.
        MainApp.getInstance().getAppState().setCurrentActivity(this);

        AnalyticsConfig.setChannel(getString(R.string.channel));
        MobclickAgent.updateOnlineConfig(this);
    }

    private void initPreferences() {
        AvatarUploader.getInstance(this);
    }

    /**
     * Resaves any locally stored profile, starts a one-shot location lookup, then requests fresh
     * user info with UserInfoCallback as the receiver. MainHandler also calls this for code 100004
     * when no user info is held.
     */
    final void loadUserInfo() {
        if (CommonUtils.getSavedUserProfile(this) != null) {
            CommonUtils.saveUserProfile(CommonUtils.getSavedUserProfile(this));
        }

        requestLocation();
        ApiClient.getInstance().requestUserInfo(new UserInfoCallback(this), this);
    }

    private void requestLocation() {
        // Each call makes its own provider; MainLocationListener releases it after the first
        // result or failure.
        LocationProvider locationHelper = new LocationProvider(this);
        locationHelper.start(new MainLocationListener(this, locationHelper));
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleText = (TextView) titleBar.findViewById(R.id.action_bar_title);
        titleText.setText(R.string.titlebar_home);

        bottomBar = (BottomBar) findViewById(R.id.bottom_bar);
        bottomBar.setOnClickListener(this);

        contentFrame = (ViewGroup) findViewById(R.id.content_frame);

        setupBottomBar();
        MobclickAgent.onEvent(this, "open_app");

        // Logged-out users go straight to login and no page is added here; MainHandler shows the
        // home tab on the login-success code 100002.
        if (CommonUtils.isLoggedIn(this)) {
            showHomeTab();
        } else {
            ActivityLauncher.startLogin(this);
        }
    }

    /**
     * Builds the home tab once and reuses it. Removing all views first keeps exactly one page in
     * the frame. The title bar is hidden on the home page and shown on the user page.
     */
    final void showHomeTab() {
        if (homeTabView == null) {
            homeTabView = new HomeTabView(this, TYPE_HOME);
            homeTabView.setListener(new HomeTabListener(this));
        }
        contentFrame.removeAllViews();
        contentFrame.addView(homeTabView);
        titleBar.setVisibility(View.GONE);
    }

    public void setupBottomBar() {
        bottomBar.setActivity(this);
        bottomBar.selectHome();
    }

    /**
     * Returns true for the three bottom-bar ids, and only then refreshes the bar; any other id
     * returns false so onClick can fall through. The live button only opens another screen and
     * leaves the current page and selection as they are.
     */
    private boolean handleBottomClick(int v) {
        boolean handled = true;

        switch (v) {
            case R.id.bottom_home_btn:
                titleText.setText(R.string.titlebar_home);
                showHomeTab();
                if (homeTabView != null) {
                    homeTabView.resume();
                }
                titleBar.setVisibility(View.GONE);
                bottomBar.selectHome();
                break;

            case R.id.bottom_live_btn:
                ActivityLauncher.startReleaseLive(this);
                break;

            case R.id.bottom_mine_btn:
                titleText.setText(R.string.titlebar_user_ceter);
                contentFrame.removeAllViews();
                // The user page is built on its first visit and reloaded on later ones, so it
                // shows current data.
                if (userHomeView == null) {
                    userHomeView = new UserHomeView(this);
                } else {
                    userHomeView.reload();
                }
                contentFrame.addView(userHomeView);

                userHomeView.reload();

                titleBar.setVisibility(View.VISIBLE);
                bottomBar.selectMine();
                break;

            default:
                handled = false;
                break;
        }

        if (handled) {
            CommonUtils.refreshBottomBar(bottomBar);
        }

        return handled;
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (handleBottomClick(resId)) {
            return;
        }

        // Ids outside the bottom bar are ignored.
        switch (resId) {
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly; it always goes through the double-press check.
        requestExit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        cancelNotifications();

        // Resume restarts the home tab. Both onPause and onStop pause it, so it is paused whenever
        // the activity leaves the foreground.
        if (homeTabView != null) {
            homeTabView.resume();
            homeTabView.start();
        }

        // Reloading here refreshes the user page after the user returns from other screens.
        if (userHomeView != null) {
            userHomeView.reload();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (homeTabView != null) {
            homeTabView.pause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        if (homeTabView != null) {
            homeTabView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from MessageCenter and drops every queued message and runnable, including
        // the delayed 60000 code and turntable runners, so none runs against a destroyed activity.
        if (handler != null) {
            MessageCenter.getInstance().unregister(handler);
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void requestExit() {
        handleBack(false);
    }

    /**
     * With forceExit true it exits at once; otherwise it compares this press with the previous
     * one. A first press at t=10000 gives diff 0 and shows the toast. A second press at 11500
     * gives diff 1500 and exits. A second press at 14000 gives diff 4000, shows the toast again
     * and becomes the new reference press.
     */
    public void handleBack(boolean forceExit) {
        if (forceExit) {
            doExit();
        } else {
            long now = System.currentTimeMillis();
            if (lastBackPressTime < 0) {
                lastBackPressTime = now;
            }

            // exit only on a second back press within EXIT_INTERVAL
            long diff = now - lastBackPressTime;
            lastBackPressTime = now;

            if (diff == 0 || diff > EXIT_INTERVAL) {
                Toast.makeText(getApplicationContext(), R.string.exit_app_toast, Toast.LENGTH_SHORT).show();
            } else {
                doExit();
            }

        }
    }

    /**
     * Tears down in order: it clears the current-activity reference, stops message delivery,
     * destroys both pages, releases push, clears the initialized flag, stops all AV services and
     * finishes. Unless the device check below matches, it then ends its own process through
     * ProcessKiller.
     */
    final void doExit() {
        MainApp.getInstance().getAppState().setCurrentActivity(null);

        if (handler != null) {
            MessageCenter.getInstance().unregister(handler);
        }

        if (homeTabView != null) {
            homeTabView.destroy();
        }

        if (userHomeView != null) {
            userHomeView.release();
        }

        PushDispatcher.getInstance().release();

        MainApp.getInstance().setInitialized(false);
        MainApp.getInstance().getServiceManager().stopAll();

        finish();

        // some devices are left running instead of killing the process
        if (NetworkUtils.canExitCleanly() || Build.MODEL.equalsIgnoreCase("GT-I9100")) {
            Logger.logWarn(TAG, " ###### 该手机未完全退出 ###### ");
        } else {
            // Kills the process from a task posted on AsyncRunner, after finish() has already been
            // called.
            AsyncRunner.post(new ProcessKiller(this));
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Clears all stored and in-memory user data, discards the user page so the next account gets a
     * fresh one, and opens login. MainHandler reaches this through code 100001, and through code
     * 200004 when a forced logout is pending.
     */
    final void logout() {
        MainApp.getInstance().clearUserData();
        if (userHomeView != null) {
            userHomeView.release();
            userHomeView = null;
        }
        ActivityLauncher.startLogin(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK, so flows it starts from this activity
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees the image loader's memory cache under memory pressure, as MainApp also does.
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * Cancels every notification this app has posted. getSystemService can return null, hence the
     * checks.
     */
    private void cancelNotifications() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (nm != null) {
                nm.cancelAll();
            }
        } else {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.cancelAll();
            }
        }
    }

    /**
     * Called with the home tab's banner result. A response with isReward 1 inflates the turntable
     * stub and listens for its reward. Any other response, including null, goes to the version
     * check instead, so on this path the two never run together.
     */
    void showTurntable(RoomBannerResponse response) {
        if (response != null && response.getIsReward() == 1) {
            turntableView = (TurntableView) ((ViewStub) findViewById(R.id.viewstub_turntable)).inflate();
            turntableView.setListener(new TurntableRewardListener(this));
        } else {
            checkVersionUpdate();
        }
    }

    /**
     * Marks the version request as forced when TimeUtil reports 28800000 ms passed since the
     * stored check time, which reads as 0 when none is stored. The new time is saved before the
     * request, so a failed request still waits out the interval. UpdateCheckCallback shows an
     * optional update only on forced checks.
     */
    final void checkVersionUpdate() {
        // forced check at most every 8 hours
        boolean force = TimeUtil.isElapsed(
                PrefsUtil.getLong(getApplicationContext(), "version_update_check_time", 0L),
                28800000L);

        if (force) {
            PrefsUtil.putLong(getApplicationContext(), "version_update_check_time", System.currentTimeMillis());
        }

        ApiClient.getInstance().requestVersion(new UpdateCheckCallback(this, force));
    }

}
