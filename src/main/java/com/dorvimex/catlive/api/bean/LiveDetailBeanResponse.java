/*
 * Gson-mapped reply holding the roomInfo object as LiveInfo; LiveDetailResponse reads the same key
 * but exposes it through getLiveDetailInfo.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.LiveInfo;

public class LiveDetailBeanResponse extends BaseResponse {
    @SerializedName("roomInfo")
    private LiveInfo mLiveDetailInfo;

    public LiveInfo getLiveDetailBean() {
        return mLiveDetailInfo;
    }
}
