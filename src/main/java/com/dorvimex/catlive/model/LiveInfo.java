package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One live room as the server sends it ("roomInfo" / "roomInfos"): the anchor, counters, share
 * texts and the room's gifts, tools and barrage price. Serializable, since it goes into Intents.
 */
public class LiveInfo implements Serializable {

    @SerializedName("roomId")
    private int mRoomId;

    /** The anchor. */
    @SerializedName("userInfo")
    private UserProfile mFromUserBean;

    /** The viewer the server answered for, used when nobody is logged in. */
    @SerializedName("audiUserInfo")
    private UserProfile mAudiUserBean;

    @SerializedName("onlineCount")
    private int mOnlineCount;

    /** The room title given at createRoom. */
    @SerializedName("comment")
    private String mLiveComment;

    /** 1 when the room can be joined, 0 when it has closed. */
    @SerializedName("canJoin")
    private int mCanJoin;

    @SerializedName("userCount")
    private int mUserCount;

    @SerializedName("likeCount")
    private int mLikeCount;

    @SerializedName("totalGiftFee")
    private int mTotalGiftFee;

    @SerializedName("shareTitle")
    private String mShareTitle;

    @SerializedName("shareContent")
    private String mShareContent;

    @SerializedName("shareImg")
    private String mShareImg;

    @SerializedName("shareUrl")
    private String mShareUrl;

    @SerializedName("giftList")
    private List<GiftItem> mGiftList;

    @SerializedName("toolList")
    private List<ShopItem> mToolList;

    /** Price and hint of a barrage message; null when the room has no barrage. */
    @SerializedName("barrage")
    private DanmuInfo mBarrageTxt;

    @SerializedName("userInfos")
    private List<UserProfile> mUserList;

    public int getRoomId() {
        return mRoomId;
    }

    public UserProfile getFromUserBean() {
        return mFromUserBean;
    }

    public void setFromUserBean(UserProfile fromUserBean) {
        mFromUserBean = fromUserBean;
    }

    public UserProfile getAudiUserBean() {
        return mAudiUserBean;
    }

    public int getOnlineCount() {
        return mOnlineCount;
    }

    public String getLiveComment() {
        return mLiveComment;
    }

    public int getCanJoin() {
        return mCanJoin;
    }

    public int getUserCount() {
        return mUserCount;
    }

    public void setUserCount(int userCount) {
        mUserCount = userCount;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
    }

    public int getTotalGiftFee() {
        return mTotalGiftFee;
    }

    public void setTotalGiftFee(int totalGiftFee) {
        mTotalGiftFee = totalGiftFee;
    }

    public String getShareTitle() {
        return mShareTitle;
    }

    public String getShareContent() {
        return mShareContent;
    }

    public String getShareImg() {
        return mShareImg;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    public List<GiftItem> getGiftList() {
        return mGiftList;
    }

    public List<ShopItem> getToolList() {
        return mToolList;
    }

    public DanmuInfo getBarrageTxt() {
        return mBarrageTxt;
    }

    public List<UserProfile> getUserList() {
        return mUserList;
    }
}
