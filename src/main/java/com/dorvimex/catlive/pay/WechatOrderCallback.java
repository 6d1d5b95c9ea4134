/*
 * Turns the server's WeChat order into a PayReq and hands it to WeChat, then reports the outcome
 * to the handler as message 10003 with an errCode in arg1. A null reply, a missing result, a
 * status other than 1, a missing order or a network error all report -1 at once. Otherwise
 * WeChat's answer comes back through onResp, which passes its errCode on unchanged (0 paid, -1
 * failed, -2 cancelled, as PayUtils states).
 */
package com.dorvimex.catlive.pay;

import android.app.Activity;
import android.os.Handler;

import com.android.volley.VolleyError;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.dorvimex.catlive.api.DataLoader;
import com.dorvimex.catlive.api.bean.WechatPayResponse;
import com.dorvimex.catlive.model.WxPayOrder;

/**
 * Hands the order the server created to WeChat and passes WeChat's answer on; without an order,
 * reports a failed payment (-1).
 */
class WechatOrderCallback extends DataLoader.SimpleListener<WechatPayResponse>
        implements IWXAPIEventHandler {

    final Activity activity;
    final Handler handler;

    WechatOrderCallback(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onSuccess(WechatPayResponse response, String url) {
        if (response == null || response.getResult() == null
                || response.getResult().getStatus() != 1 || response.getWechatPayBean() == null) {
            report(-1);
            return;
        }
        // Each PayReq field is copied one to one from the server's order, so the server must sign
        // exactly these values.
        WxPayOrder order = response.getWechatPayBean();
        PayReq req = new PayReq();
        req.appId = order.getAppId();
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.packageValue = order.getPackageValue();
        req.sign = order.getSign();
        // Passing this as the event handler routes WeChat's reply to onResp and from there to the
        // same handler.
        WXAPIFactory.createWXAPI(activity, order.getAppId()).sendReq(req, this);
    }

    @Override
    public void onError(VolleyError error, String url) {
        report(-1);
    }

    @Override
    public void onResp(BaseResp resp) {
        report(resp.errCode);
    }

    private void report(int errCode) {
        // Only arg1 carries the result; arg2 is always 0 and no object is attached.
        handler.obtainMessage(PayUtils.MSG_PAY_RESULT, errCode, 0).sendToTarget();
    }
}
