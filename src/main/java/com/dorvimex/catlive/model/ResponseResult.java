package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "result" part of every server reply: status 1 is success, anything else an error with its
 * code and message.
 */
public class ResponseResult implements Serializable {

    @SerializedName("status")
    private int mStatus;

    @SerializedName("errorCode")
    private int mErrorCode;

    @SerializedName("errorMessage")
    private String mErrorMessage;

    public int getStatus() {
        return mStatus;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
