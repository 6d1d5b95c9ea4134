/*
 * Static Android helpers: parsing JSON into ChatMessage2, cancelling one notification, looking up
 * running services by class name, and choosing a cache directory. Each method stands alone and
 * keeps no state.
 */
package com.dorvimex.catlive.system;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import com.google.gson.Gson;
import com.dorvimex.catlive.model.ChatMessage2;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.NetworkUtils;

import java.io.File;
import java.util.List;

public class SystemHelper {
    /**
     * Returns null when Gson throws, for example on malformed JSON; the stack trace is printed and
     * nothing is rethrown.
     */
    public static ChatMessage2 parseConfig(String config) {
        ChatMessage2 bean;
        try {
            Gson g = new Gson();
            bean = g.fromJson(config, ChatMessage2.class);
        } catch (Exception e) {
            bean = null;
            e.printStackTrace();
        }

        return bean;
    }

    public static void cancelNotifications(Context context) {
        NotificationManager nm = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification with id 10, unlike MainActivity, which cancels all of
        // them.
        nm.cancel(10);
    }

    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(40);

        if (!(serviceList.size() > 0)) return false;

        for (int i = 0; i < serviceList.size(); i++) {
            String clzName = serviceList.get(i).service.getClassName().toString();
            Logger.logDebug("MsgPushService", clzName);
            // Matches the fully qualified class name exactly, and each name checked is logged.
            if (clzName.equals(className)) {
                isRunning = true;
                break;
            }
        }

        return isRunning;
    }

    public static int getServicePid(Context mContext, String className) {
        int pid = -1;
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningServiceInfo> list =
                activityManager.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo info : list) {
            if (className.equals(info.service.getClassName())) {
                pid = info.pid;
                break;
            }
        }

        return pid;
    }

    public static String getCacheDirPath(Context context) {
        String path;

        try {
            if (NetworkUtils.isExternalStorageAvailable()) {
                // getExternalCacheDir can return null when external storage is not ready; the
                // resulting exception is caught below.
                path = context.getExternalCacheDir().getPath();
            } else {
                path = context.getCacheDir().getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback path built by hand under the external storage root, pointing at the app's
            // Android/data cache folder.
            path = Environment.getExternalStorageDirectory().getPath()
                    + File.separator + "Android/data/com.dorvimex.catlive/cache";
        }

        return path;
    }
}
