package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

/**
 * A recharge offer: coin bought for fee, the price text shown and an optional bonus text.
 */
public class RechargeItem {

    @SerializedName("coin")
    private int mCoin;

    @SerializedName("fee")
    private int mFee;

    @SerializedName("comment")
    private String mComment;

    @SerializedName("handsel")
    private String mHandsel;

    public int getCoin() {
        return mCoin;
    }

    public int getFee() {
        return mFee;
    }

    public String getComment() {
        return mComment;
    }

    public String getHandsel() {
        return mHandsel;
    }
}
