/*
 * Gson-mapped reply carrying one user profile from userInfo and the giveID value. The giveID value
 * is kept as a String and returned as is.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

public class GiveIdResponse extends BaseResponse{
    @SerializedName("userInfo")
    private UserProfile mUserInfoBean;

    @SerializedName("giveID")
    private String mGiveID;

    public UserProfile getUserInfo() {
        return mUserInfoBean;
    }

    public String getGiveID() {
        return mGiveID;
    }
}
