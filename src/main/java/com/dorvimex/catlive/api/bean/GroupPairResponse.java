/*
 * Gson-mapped, Serializable reply carrying two user profiles, from the aUserInfo and pUserInfo
 * keys, plus a groupId string.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if UserProfile is itself serializable, since
 * both profile fields are non-transient.
 */
public class GroupPairResponse extends BaseResponse implements Serializable {

    @SerializedName("aUserInfo")
    private UserProfile mAUserInfo;
    @SerializedName("pUserInfo")
    private UserProfile mPUserInfo;
    @SerializedName("groupId")
    private String mGroupId;

    public UserProfile getAUserInfo() {
        return mAUserInfo;
    }

    public UserProfile getPUserInfo() {
        return mPUserInfo;
    }

    public String getGroupId() {
        return mGroupId;
    }
}
