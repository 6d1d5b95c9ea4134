/*
 * Gson-mapped reply with two token and prefix pairs: one from uptoken and prefix, the other from
 * viduptoken and vidprefix.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;

public class UploadTokenResponse extends BaseResponse {

    /**
     * These fields have package access, so other classes in this package can read them directly
     * without the getters.
     */
    @SerializedName("uptoken")
    String mUpToken;

    @SerializedName("viduptoken")
    String mVideoUpToken;

    @SerializedName("prefix")
    String mPrefix;

    @SerializedName("vidprefix")
    String mVideoPrefix;

    public String getUpToken() {
        return mUpToken;
    }

    public String getVideoUpToken() {
        return mVideoUpToken;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public String getVideoPrefix() {
        return mVideoPrefix;
    }
}
