/*
 * Application singleton holding process-wide state: the shared user session, the AV service
 * manager, and flags that MainActivity and its handler read and write. The constructor publishes
 * the instance, so getInstance works anywhere in the process. onCreate then creates the session
 * and AV manager and starts push, networking, image loading, the IM SDK and MessageCenter.
 * logoutCleanup wipes stored and in-memory account data and resets services.
 */
package com.dorvimex.catlive.main;

import android.app.Application;
import android.content.Context;

import com.igexin.sdk.PushManager;
import com.tencent.TIMManager;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.api.NetworkInit;
import com.dorvimex.catlive.av.AVSession;
import com.dorvimex.catlive.av.GroupMessageListener;
import com.dorvimex.catlive.download.DownloadManager;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserSession;
import com.dorvimex.catlive.push.PushDispatcher;
import com.dorvimex.catlive.utils.AvatarUploader;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.PrefsUtil;
import com.dorvimex.catlive.utils.ScreenUtils;

public class MainApp extends Application {
    private static final String TAG = MainApp.class.getSimpleName();

    /**
     * Set in the constructor, so it is non-null once Android creates the application; fields
     * filled in onCreate stay null until that runs.
     */
    private static MainApp instance = null;

    private AVSession serviceManager;

    /**
     * Shared session created in onCreate. MainActivity stores the current activity and user info
     * in it, and MainLocationListener stores coordinates.
     */
    private com.dorvimex.catlive.base.UserSession appState = null;

    private boolean hosting        = false;
    /**
     * MainHandler logs out on code 200004 only while this is true, then clears it.
     */
    private boolean forceLogout    = false;
    /**
     * True from the end of MainActivity.onCreate until doExit.
     */
    private boolean initialized    = false;

    /**
     * Holds the array reference as passed; null until setMutedUserIds is called.
     */
    private String[] mutedUserIds;

    public MainApp() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appState = new com.dorvimex.catlive.base.UserSession();
        serviceManager = new AVSession(this);

        PushManager.getInstance().initialize(getApplicationContext());
        NetworkInit.init(getApplicationContext());
        // Loads the stored session so ApiClient and AvatarUploader carry the saved account from
        // startup.
        restoreUserInfo(this);
        ImageLoader.getInstance().init(getApplicationContext());
        TIMManager.getInstance().init(instance);
        // Attaches a GroupMessageListener to the IM SDK for incoming messages.
        TIMManager.getInstance().addMessageListener(new GroupMessageListener());
        ScreenUtils.init(this);

        MessageCenter.getInstance().init(this);
        DownloadManager.init();
    }

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.getInstance().clearMemoryCache();
    }

    public com.dorvimex.catlive.base.UserSession getAppState() {
        return appState;
    }

    public AVSession getServiceManager() {
        return serviceManager;
    }

    /**
     * Reads the saved UserSession and gives the same object to both ApiClient and AvatarUploader,
     * so both use one account.
     */
    public void restoreUserInfo(Context context) {
        UserSession session = PrefsUtil.getUserSession(context);
        ApiClient.getInstance().setAccount(session);
        AvatarUploader.getInstance(context).setAccount(session);
    }

    public void clearUserData() {
        logoutCleanup();
    }

    /**
     * Clears cached account and user data and the stored login session and flag, then drops the
     * in-memory user and account. After that it re-enables networking, releases push, and finally
     * resets the AV session.
     */
    public void logoutCleanup() {
        CommonUtils.clearAccountCache(instance);
        CommonUtils.clearUserCache(instance);

        PrefsUtil.putString(instance, PrefsUtil.KEY_USER_SESSION, "");
        PrefsUtil.putBoolean(instance, PrefsUtil.KEY_LOGGED_IN, false);

        MainApp.getInstance().getAppState().setUserInfo(null);
        CommonUtils.saveUserProfile(null);

        ApiClient.getInstance().setAccount(null);
        ApiClient.getInstance().setNetworkEnabled(true);

        PushDispatcher.getInstance().release();

        resetServices();
    }

    public void resetServices() {
        MainApp.getInstance().getServiceManager().reset();
    }

    public void setHosting(boolean hosting) {
        this.hosting = hosting;
    }

    public boolean isHosting() {
        return hosting;
    }

    public void setForceLogout(boolean forceLogout) {
        this.forceLogout = forceLogout;
    }

    public boolean isForceLogout() {
        return forceLogout;
    }

    public void setMutedUserIds(String[] mutedUserIds) {
        this.mutedUserIds = mutedUserIds;
    }

    public String[] getMutedUserIds() {
        return mutedUserIds;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
