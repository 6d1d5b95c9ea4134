/*
 * Gson-mapped reply with just the userInfo object as a UserProfile, returned by getUserInfo as
 * parsed.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

public class UserInfoSimpleResponse extends BaseResponse {
    @SerializedName("userInfo")
    private UserProfile mUserInfo;

    public UserProfile getUserInfo() {
        return mUserInfo;
    }
}
