/*
 * Serializable reply holding the paystr value as a single String, which getZhifubaoPayStr returns
 * untouched.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;

import java.io.Serializable;

public class ZhifubaoPayResponse extends BaseResponse implements Serializable {

    @SerializedName("paystr")
    private String mZhifubaoPayStr;

    public String getZhifubaoPayStr() {
        return mZhifubaoPayStr;
    }
}
