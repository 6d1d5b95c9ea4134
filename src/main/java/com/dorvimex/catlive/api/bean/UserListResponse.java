/*
 * Serializable reply reading the userInfos key as a list of user profiles; getRoomList returns
 * that user list, not rooms.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

import java.io.Serializable;
import java.util.List;

public class UserListResponse extends BaseResponse implements Serializable {

    @SerializedName("userInfos")
    private List<UserProfile> mUserList;

    public List<UserProfile> getRoomList() {
        return mUserList;
    }
}
