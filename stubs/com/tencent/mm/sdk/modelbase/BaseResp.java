// Stand-in for the WeChat open SDK: WeChat's answer; errCode 0 done, -1 failed, -2 cancelled.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
}
