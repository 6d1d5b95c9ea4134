/*
 * Serializable reply holding the userInfo object as a UserProfile. Because the field isn't
 * transient, serializing it also needs UserProfile to be serializable.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

import java.io.Serializable;

public class UserInfoSerializableResponse extends BaseResponse implements Serializable{
    @SerializedName("userInfo")
    private UserProfile mUserInfo;

    public UserProfile getUserInfo() {
        return mUserInfo;
    }
}
