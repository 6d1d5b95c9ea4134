package com.dorvimex.catlive.pay;

import android.app.Activity;
import android.os.Handler;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.ZhifubaoPayResponse;
import com.dorvimex.catlive.thread.AsyncRunner;

/**
 * Pays the order the server created; without one, reports a failed payment.
 */
class AlipayOrderCallback extends DataLoader.SimpleListener<ZhifubaoPayResponse> {

    final Activity activity;
    final Handler handler;

    AlipayOrderCallback(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onSuccess(ZhifubaoPayResponse response, String url) {
        if (response != null && response.getResult() != null
                && response.getResult().getStatus() == 1 && response.getZhifubaoPayStr() != null) {
            // The SDK call blocks until the payment ends, so it runs off the main thread.
            AsyncRunner.execute(new AlipayPayRunner(this, response.getZhifubaoPayStr()));
        } else {
            report(null);
        }
    }

    @Override
    public void onError(VolleyError error, String url) {
        report(null);
    }

    final void report(String answer) {
        handler.obtainMessage(AlipayHelper.MSG_PAY_RESULT, new AlipayHelper.AlipayResult(answer))
                .sendToTarget();
    }
}
