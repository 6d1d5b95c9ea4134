/*
 * Gson-mapped reply holding one UserProfile from the userInfo key; several classes in this package
 * read that key the same way.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

public class UserInfoBeanResponse extends BaseResponse {
    @SerializedName("userInfo")
    private UserProfile mUserInfoBean;

    public UserProfile getUserInfo() {
        return mUserInfoBean;
    }
}
