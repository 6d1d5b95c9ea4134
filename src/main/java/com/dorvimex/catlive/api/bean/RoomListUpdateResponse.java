/*
 * Gson-mapped reply with the roomInfos list and an int updateTime. These are the same two keys
 * RoomBannerResponse reads, without its banners or reward flag.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.LiveInfo;

import java.util.List;

public class RoomListUpdateResponse extends BaseResponse {

    @SerializedName("updateTime")
    private int mUpdateTime;
    @SerializedName("roomInfos")
    private List<LiveInfo> mRoomInfoList;

    public List<LiveInfo> getRoomInfoList() {
        return mRoomInfoList;
    }

    public int getUpdateTime() {
        return mUpdateTime;
    }
}
