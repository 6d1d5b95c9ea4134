/*
 * Reads the installed package's versionCode through the app singleton's PackageManager.
 */
package com.dorvimex.catlive.model;

import android.content.pm.PackageManager;

import com.dorvimex.catlive.main.MainApp;

/**
 * The installed app's version, compared with the server's AppVersion2.
 */
public class AppVersion {

    public static int currentVersionCode() {
        MainApp app = MainApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup uses the app's own package name; any failure is rethrown unchecked, so
            // callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
