/*
 * Holds the version-check response that Gson fills from the JSON keys named in the annotations; it
 * has no setters, so values come only from parsing, and mIsForce is compared with the two
 * FORCE_UPDATE constants.
 */
package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;

public class AppVersion2 extends BaseResponse {
    @SerializedName("verCode")
    private int mVersionCode;

    /**
     * A response without isForce leaves this at 0, which equals FORCE_UPDATE_FALSE.
     */
    @SerializedName("isForce")
    private int mIsForce;

    @SerializedName("verName")
    private String mVersionName;

    @SerializedName("updateLog")
    private String mTips;

    @SerializedName("downUrl")
    private String mDownloadUrl;


    public static final int FORCE_UPDATE_FALSE = 0;
    public static final int FORCE_UPDATE_TRUE = 1;

    public int getVersionCode() {
        return mVersionCode;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public String getTips() {
        return mTips;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public int getIsForce() {
        return mIsForce;
    }
}
