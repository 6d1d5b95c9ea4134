package com.dorvimex.catlive.utils.share;

/**
 * Tags a share link with its target: 1 WeChat, 2 WeChat Moments, 3 Weibo, 4 QQ, 5 QQ zone.
 */
public class ShareUrlBuilder {

    public static String build(String url, int target) {
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "share_target=" + target;
    }
}
