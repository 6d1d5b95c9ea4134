/*
 * Serializable reply that reads the tenpayParam object into a WxPayOrder. getWechatPayBean returns
 * it unchanged, and it is null if the key is missing.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.WxPayOrder;

import java.io.Serializable;

public class WechatPayResponse extends BaseResponse implements Serializable {

    @SerializedName("tenpayParam")
    private WxPayOrder mWechatPayBean;

    public WxPayOrder getWechatPayBean() {
        return mWechatPayBean;
    }
}
