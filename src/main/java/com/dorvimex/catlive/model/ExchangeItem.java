package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

/**
 * An exchange offer: coin got for fee, and the text shown for it.
 */
public class ExchangeItem {

    @SerializedName("coin")
    private int mCoin;

    @SerializedName("fee")
    private int mFee;

    @SerializedName("comment")
    private String mComment;

    public int getCoin() {
        return mCoin;
    }

    public int getFee() {
        return mFee;
    }

    public String getComment() {
        return mComment;
    }
}
