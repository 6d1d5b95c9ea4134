// Stand-in for the Alipay SDK: every payment is answered cancelled (6001), unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers "resultStatus={code};memo={text};result={text}". */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={cancelled};result={}";
    }
}
