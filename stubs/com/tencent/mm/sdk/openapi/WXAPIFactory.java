// Stand-in for the WeChat open SDK: payments are answered cancelled (-2) unless a test set paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static volatile boolean paid = false;

    /** For tests: whether the following payments are answered as done. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req, final IWXAPIEventHandler handler) {
                final BaseResp resp = new BaseResp();
                resp.errCode = paid ? BaseResp.ERR_OK : BaseResp.ERR_USER_CANCEL;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResp(resp);
                    }
                });
                return true;
            }
        };
    }
}
