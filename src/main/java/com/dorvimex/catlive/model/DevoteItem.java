package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a contribution list: the giving user and the total they gave.
 */
public class DevoteItem {

    @SerializedName("userInfo")
    private UserProfile mUserInfo;

    @SerializedName("devote")
    private int mDevote;

    public UserProfile getUserInfo() {
        return mUserInfo;
    }

    public int getDevote() {
        return mDevote;
    }
}
