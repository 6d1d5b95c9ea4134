/*
 * Gson-mapped reply reading userIds as a String array. The getter hands back that same array, so
 * callers share it.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;

public class UserIdsResponse extends BaseResponse {

    @SerializedName("userIds")
    private String[] mUserIds;

    public String[] getUserIds() {
        return mUserIds;
    }
}
