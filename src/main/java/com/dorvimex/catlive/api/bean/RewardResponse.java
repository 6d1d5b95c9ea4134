/*
 * Gson-mapped reply for one reward result: a rewardId plus coupon text, a tool image string, a fee
 * and a days count. Each of these is null or 0 when its key is absent.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;

public class RewardResponse extends BaseResponse {
    /**
     * The TYPE_ values run from 0 to 7 but are not ordered by amount: TYPE_GOLD_100 is 3 and
     * TYPE_GOLD_10 is 6. Compare by constant, not by numeric size.
     */
    public static final int TYPE_THANK_YOU = 0;//感谢
    public static final int TYPE_GOLD_5 = 1;//5金币
    public static final int TYPE_COUPON = 2;//优惠券
    public static final int TYPE_GOLD_100 = 3;//100金币
    public static final int TYPE_GOLD_30 = 4;//30金币
    public static final int TYPE_TOOL = 5;//道具
    public static final int TYPE_GOLD_10 = 6;//10金币
    public static final int TYPE_GOLD_50 = 7;//50金币

    @SerializedName("coupon")
    private String mCoupon;

    @SerializedName("rewardId")
    private int mRewardId;

    @SerializedName("tool")
    private String mToolImg;

    @SerializedName("fee")
    private int mFee;

    @SerializedName("days")
    private int mDays;


    public String getCoupon() {
        return mCoupon;
    }

    public int getRewardId() {
        return mRewardId;
    }

    public String getToolImg() {
        return mToolImg;
    }

    public int getFee() {
        return mFee;
    }

    public int getDays() {
        return mDays;
    }
}
