// Stand-in for the WeChat open SDK: the app's link to WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Hands req to WeChat, whose answer reaches handler on the main thread. */
    boolean sendReq(BaseReq req, IWXAPIEventHandler handler);
}
