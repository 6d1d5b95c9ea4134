/*
 * Wraps the userInfo JSON object as a UserProfile on top of BaseResponse, with no other fields of
 * its own.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

public class UserInfoWrapperResponse extends BaseResponse {
    @SerializedName("userInfo")
    private UserProfile mUserInfo;

    public UserProfile getUserInfo() {
        return mUserInfo;
    }
}
