package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One message of a room's group ("messages"). type: 1 notice, 2 comment, 3 like, 4 viewer enters,
 * 5 viewer leaves, 6 counts changed, 7 gift, 8 warning, 9 room closed. Every message carries the
 * room's current counts.
 */
public class GroupMessage implements Serializable {

    @SerializedName("type")
    private int mType;

    @SerializedName("groupId")
    private String mGroupId;

    /** The sender. */
    @SerializedName("userInfo")
    private UserProfile mFromUserBean;

    @SerializedName("content")
    private String mContent;

    /** A gift's comment, shown to the host instead of content. */
    @SerializedName("starComment")
    private String mStarComment;

    /** Text colour of a notice. */
    @SerializedName("color")
    private String mColor;

    /** 1 when a comment is also a barrage. */
    @SerializedName("isDm")
    private int mIsDm;

    /** 1 on a viewer's first like. */
    @SerializedName("isFirst")
    private int mIsFirst;

    /** Likes carried by this like message. */
    @SerializedName("likeCc")
    private int mLikeCc;

    @SerializedName("totalLikeCc")
    private int mTotalLikeCc;

    @SerializedName("userCount")
    private int mUserCount;

    @SerializedName("allIncome")
    private int mAllIncome;

    @SerializedName("onlineUserCount")
    private int mOnlineUserCount;

    @SerializedName("topUserList")
    private List<UserProfile> mTopUserList;

    @SerializedName("gid")
    private long mGid;

    @SerializedName("comboStr")
    private String mComboStr;

    @SerializedName("comboNum")
    private int mComboNum;

    @SerializedName("createTime")
    private long mCreateTime;

    public int getType() {
        return mType;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public UserProfile getFromUserBean() {
        return mFromUserBean;
    }

    public String getContent() {
        return mContent;
    }

    public String getStarComment() {
        return mStarComment;
    }

    public String getColor() {
        return mColor;
    }

    public int getIsDm() {
        return mIsDm;
    }

    public int getIsFirst() {
        return mIsFirst;
    }

    public int getLikeCc() {
        return mLikeCc;
    }

    public int getTotalLikeCc() {
        return mTotalLikeCc;
    }

    public int getUserCount() {
        return mUserCount;
    }

    public int getAllIncome() {
        return mAllIncome;
    }

    public int getOnlineUserCount() {
        return mOnlineUserCount;
    }

    public List<UserProfile> getTopUserList() {
        return mTopUserList;
    }

    public long getGid() {
        return mGid;
    }

    public String getComboStr() {
        return mComboStr;
    }

    public int getComboNum() {
        return mComboNum;
    }

    public long getCreateTime() {
        return mCreateTime;
    }
}
