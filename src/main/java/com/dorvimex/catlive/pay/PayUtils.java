package com.dorvimex.catlive.pay;

import android.app.Activity;
import android.os.Handler;

import com.dorvimex.catlive.api.ApiClient;

/**
 * WeChat Pay recharge: the server creates the order, WeChat pays it, and WeChat's errCode (0 paid,
 * -1 failed, -2 cancelled) reaches the handler as arg1 of message 10003.
 */
public class PayUtils {
    static final int MSG_PAY_RESULT = 10003;

    public static void pay(Activity activity, Handler handler, int fee, int entrance) {
        ApiClient.getInstance().payByWeixin(new WechatOrderCallback(activity, handler), fee, entrance);
    }
}
