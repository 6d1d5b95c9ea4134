/*
 * Gson-mapped reply exposing the userInfo object as a UserProfile through getUserInfo; the value
 * is null when the server omits the key.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

public class UserInfoResponse extends BaseResponse {
    @SerializedName("userInfo")
    private UserProfile mUserInfoBean;

    public UserProfile getUserInfo() {
        return mUserInfoBean;
    }
}
