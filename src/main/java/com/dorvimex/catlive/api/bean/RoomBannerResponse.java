/*
 * Gson-mapped, Serializable reply that carries a room list, banners, an update time and a reward
 * flag in one payload.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.Banner;
import com.dorvimex.catlive.model.LiveInfo;

import java.io.Serializable;
import java.util.List;

public class RoomBannerResponse extends BaseResponse implements Serializable {

    /**
     * getIsReward() returns the raw int. A reply without the reward key leaves 0, which equals
     * neither REWARD_OPEN (1) nor REWARD_CLOSE (2).
     */
    public static final int REWARD_OPEN = 1;
    public static final int REWARD_CLOSE = 2;
    @SerializedName("updateTime")
    private int mUpdateTime;
    @SerializedName("roomInfos")
    private List<LiveInfo> mRoomList;
    @SerializedName("banners")
    private List<Banner> mBanners;
    @SerializedName("reward")
    private int mIsReward;

    public List<LiveInfo> getRoomList() {
        return mRoomList;
    }

    public int getUpdateTime() {
        return mUpdateTime;
    }

    public List<Banner> getBanners() {
        return mBanners;
    }

    public int getIsReward() {
        return mIsReward;
    }
}
