/*
 * Gson-mapped reply exposing the roomInfo object as LiveInfo through getLiveDetailInfo; the value
 * is null if the key is absent.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.LiveInfo;

public class LiveDetailResponse extends BaseResponse {
    @SerializedName("roomInfo")
    private LiveInfo mLiveDetailInfo;

    public LiveInfo getLiveDetailInfo() {
        return mLiveDetailInfo;
    }
}
