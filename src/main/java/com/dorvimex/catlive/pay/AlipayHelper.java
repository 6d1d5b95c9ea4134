package com.dorvimex.catlive.pay;

import android.app.Activity;
import android.os.Handler;

import com.dorvimex.catlive.api.ApiClient;

/**
 * Alipay recharge: the server creates the order, the Alipay SDK pays it off the main thread, and
 * the outcome reaches the handler as message 1999 with an AlipayResult.
 */
public class AlipayHelper {
    static final int MSG_PAY_RESULT = 1999;

    /** Tells the server the SDK pays the order itself. */
    private static final int HAS_SDK = 1;

    public static void pay(Activity activity, Handler handler, int fee, int entrance) {
        ApiClient.getInstance().payByAlipay(new AlipayOrderCallback(activity, handler), HAS_SDK, fee,
                entrance);
    }

    /**
     * Alipay's answer "resultStatus={9000};memo={...};result={...}": 9000 paid, 6001 cancelled,
     * anything else failed. An order the server did not create reads as -1.
     */
    public static class AlipayResult {
        private int resultStatus = -1;

        AlipayResult(String answer) {
            if (answer == null) {
                return;
            }
            for (String part : answer.split(";")) {
                if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                    resultStatus = Integer.parseInt(part.substring(14, part.length() - 1));
                }
            }
        }

        public int getResultStatus() {
            return resultStatus;
        }
    }
}
