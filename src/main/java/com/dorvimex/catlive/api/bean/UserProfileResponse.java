/*
 * Serializable reply carrying one UserProfile from the userInfo key, returned by getUserInfo
 * exactly as Gson parsed it.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

import java.io.Serializable;

public class UserProfileResponse extends BaseResponse implements Serializable{
    @SerializedName("userInfo")
    private UserProfile mUserInfo;

    public UserProfile getUserInfo() {
        return mUserInfo;
    }
}
