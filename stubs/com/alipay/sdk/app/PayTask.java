// Stand-in for the Alipay SDK: payments are answered cancelled (6001) unless a test set paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid = false;

    /** For tests: whether the following payments are answered as done. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public PayTask(Activity activity) {
    }

    /** Pays the signed order; answers "resultStatus={code};memo={text};result={text}". */
    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={cancelled};result={}";
    }
}
