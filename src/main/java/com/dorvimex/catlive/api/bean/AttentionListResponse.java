/*
 * Gson-mapped reply that adds a list of user profiles, read from the attentionList key, to the
 * shared BaseResponse fields; the list is null when the key is missing.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.UserProfile;

import java.io.Serializable;
import java.util.List;

public class AttentionListResponse extends BaseResponse implements Serializable {

    @SerializedName("attentionList")
    private List<UserProfile> mUserInfoList;


    public List<UserProfile> getUserInfoList() {
        return mUserInfoList;
    }
}
