// Stand-in for the Umeng social SDK: the obfuscated name under which the app reaches WEIXIN.
package com.umeng.socialize.c;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class c {
    public static final SHARE_MEDIA WEIXIN = SHARE_MEDIA.WEIXIN;
}
