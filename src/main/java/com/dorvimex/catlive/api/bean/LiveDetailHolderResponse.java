/*
 * Serializable reply holding roomInfo as LiveInfo. Unlike the other replies here, it also has a
 * setter, so callers can replace the parsed room after deserialization.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.LiveInfo;

import java.io.Serializable;

public class LiveDetailHolderResponse extends BaseResponse implements Serializable {

    @SerializedName("roomInfo")
    private LiveInfo mLiveDetailBean;

    public LiveInfo getLiveDetailBean() {
        return mLiveDetailBean;
    }

    public void setLiveDetailBean(LiveInfo liveDetailBean) {
        mLiveDetailBean = liveDetailBean;
    }
}
