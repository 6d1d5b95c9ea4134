/*
 * Gson-mapped reply pairing a token string with the user profile from userInfo; either one is null
 * when its key is missing.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

public class TokenResponse extends BaseResponse {
    @SerializedName("token")
    private String mToken;
    @SerializedName("userInfo")
    private UserProfile mUserInfo;

    public String getToken() {
        return mToken;
    }

    public UserProfile getUserInfo() {
        return mUserInfo;
    }
}
