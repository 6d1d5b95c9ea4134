// Stand-in for the Umeng social SDK: sign-in succeeds at once as catlive.social.uid/.name.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    static final int ACTION_AUTHORIZE = 0;
    static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI instance = new UMShareAPI();

    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** Signs in on platform; data holds openid and unionid. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_AUTHORIZE, identity(false), listener);
    }

    /** Reads the signed-in profile; data holds openid, unionid and nickname. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        complete(platform, ACTION_GET_PROFILE, identity(true), listener);
    }

    /** No platform app is started here, so no result comes back through this. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static Map<String, String> identity(boolean withProfile) {
        String uid = System.getProperty("catlive.social.uid", "social-user-1");
        Map<String, String> data = new HashMap<String, String>();
        data.put("openid", uid);
        data.put("unionid", uid);
        if (withProfile) {
            data.put("nickname", System.getProperty("catlive.social.name", "Guest"));
        }
        return data;
    }

    private static void complete(final SHARE_MEDIA platform, final int action,
            final Map<String, String> data, final UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, data);
            }
        });
    }
}
