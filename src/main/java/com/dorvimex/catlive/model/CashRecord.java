package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

/**
 * One received-cash record: when, and how much, both as display text.
 */
public class CashRecord {

    @SerializedName("times")
    private String mTimes;

    @SerializedName("cash")
    private String mCash;

    public String getTimes() {
        return mTimes;
    }

    public String getCash() {
        return mCash;
    }
}
