/*
 * Runs the blocking Alipay SDK payment for one server-created order when run, then reports
 * Alipay's raw answer string through orderCallback.report.
 */
package com.dorvimex.catlive.pay;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunner implements Runnable {

    final AlipayOrderCallback orderCallback;
    final String order;

    AlipayPayRunner(AlipayOrderCallback orderCallback, String order) {
        this.orderCallback = orderCallback;
        this.order = order;
    }

    @Override
    public void run() {
        orderCallback.report(new PayTask(orderCallback.activity).pay(order, true));
    }
}
