/*
 * Launches Umeng share actions for WeChat, WeChat Moments, QQ, QQ Zone and Sina Weibo from a
 * single lazily created instance. Construction registers the platform keys. Each shareTo method
 * first stores the activity and callback through bindCallback and signals onShareStart, then
 * builds a ShareAction with the image, summary, title and link and hands it the shared
 * ShareListener. Because that listener reads the activity and callback fields when a result
 * arrives, a second share started before the first reports replaces them, and the first share's
 * outcome goes to the newer callback.
 */
package com.dorvimex.catlive.utils.share;

import android.app.Activity;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dorvimex.catlive.callback.ResultCallbacks.ShareCallback;
import com.dorvimex.catlive.push.PushDispatcher;

public class ShareManager {

    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed object.
     */
    private static volatile ShareManager instance = null;
    /**
     * The field initializer passes this before the constructor body runs; the listener only keeps
     * the reference.
     */
    private UMShareListener shareListener = new ShareListener( this );
    Activity activity;
    ShareCallback callback;

    /**
     * 共享实例
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            // Locks on PushDispatcher's class object rather than this class, so any code
            // synchronizing on that class contends with the first access here.
            synchronized (PushDispatcher.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    private ShareManager() {
        initPlatforms();
    }

    /**
     * PlatformConfig setters are static and apply process-wide; calling them from the private
     * constructor registers the keys once per singleton.
     */
    private void initPlatforms() {
        PlatformConfig.setWeixin( "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET" );
        PlatformConfig.setSinaWeibo( "YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET" );
        PlatformConfig.setQQZone( "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY" );
    }

    public void shareToWeixin( Activity activity,
                               String imagePath, String linkUrl, String linkSummary, String title, ShareCallback callback ) {
        bindCallback(activity, callback);
        // The five share methods differ only in the SHARE_MEDIA platform. linkSummary becomes the
        // text, and imagePath is wrapped in a UMImage bound to the activity.
        new ShareAction( activity).setPlatform( SHARE_MEDIA.WEIXIN )
                .setCallback(shareListener)//回调监听器
                .withMedia( new UMImage( activity, imagePath ) )
                .withText( linkSummary )
                .withTitle( title )
                .withTargetUrl( linkUrl )
                .share();
    }


    public void shareToWeixinCircle( Activity activity,
                                     String imagePath, String linkUrl, String linkSummary, String title, ShareCallback callback ) {
        bindCallback(activity, callback);
        new ShareAction( activity ).setPlatform( SHARE_MEDIA.WEIXIN_CIRCLE )
                .setCallback(shareListener)//回调监听器
                .withMedia( new UMImage( activity, imagePath ) )
                .withText( linkSummary )
                .withTitle( title )
                .withTargetUrl( linkUrl )
                .share();
    }


    public void shareToQq( Activity activity,
                           String imagePath, String linkUrl, String linkSummary, String title, ShareCallback callback ) {
        bindCallback(activity, callback);
        new ShareAction( activity ).setPlatform( SHARE_MEDIA.QQ )
                .setCallback(shareListener)//回调监听器
                .withMedia( new UMImage( activity, imagePath ) )
                .withText( linkSummary )
                .withTitle( title )
                .withTargetUrl( linkUrl )
                .share();
    }


    public void shareToQzone( Activity activity,
                           String imagePath, String linkUrl, String linkSummary, String title, ShareCallback callback ) {
        bindCallback(activity, callback);
        new ShareAction( activity ).setPlatform( SHARE_MEDIA.QZONE )
                .setCallback(shareListener)//回调监听器
                .withMedia( new UMImage( activity, imagePath ) )
                .withText( linkSummary )
                .withTitle( title )
                .withTargetUrl( linkUrl )
                .share();
    }

    public void shareToWeibo( Activity activity,
                              String imagePath, String linkUrl, String linkSummary, String title, ShareCallback callback ) {
        bindCallback(activity, callback);
        new ShareAction( activity ).setPlatform( SHARE_MEDIA.SINA )
                .setCallback(shareListener)//回调监听器
                .withMedia( new UMImage( activity, imagePath ) )
                .withText( linkSummary )
                .withTitle( title )
                .withTargetUrl( linkUrl )
                .share();
    }


    /**
     * onShareStart fires before the share action is built, so it runs even if building or
     * launching the share then throws.
     */
    private void bindCallback(Activity activity, ShareCallback callback) {
        this.activity = activity;
        this.callback = callback;
        if( this.callback != null ) {
            callback.onShareStart();
        }
    }
}
