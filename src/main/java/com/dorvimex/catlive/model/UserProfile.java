/*
 * Carries one user's profile as Gson fills it from the server JSON, covering identity, avatar
 * URLs, counts, income, level progress, follow state and account binding flags. Most states are
 * int codes checked against the public constants below rather than booleans. Some fields have
 * setters so code can change them after parsing, while others, such as the cash totals, experience
 * figures and follower counts, are filled only by parsing. It implements Serializable without a
 * serialVersionUID, so Java derives the id from the class shape, and changing its members breaks
 * reading copies stored earlier.
 */
package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;

import java.io.Serializable;

/**
 * Key strings must match the server JSON exactly. Several differ from their field names:
 * userNumber goes to mNameNum, usersig to mUserSig, bigAavatarUrl to mBigAvatarUrl. Rename fields
 * freely, but never the annotation values.
 */
public class UserProfile extends BaseResponse implements Serializable {

    @SerializedName("userId")
    private String mUserId;

    @SerializedName("bigAavatarUrl")
    private String mBigAvatarUrl;

    @SerializedName("avatarUrl")
    private String mAvatarUrl;

    @SerializedName("name")
    private String mName;


    @SerializedName("userNumber")
    private String mNameNum;

    /**
     * Compare with SEX_BOY (1) or SEX_GIRL (2); a missing key leaves 0, which matches neither.
     */
    @SerializedName("sex")
    private int mSex;

    /**
     * Uses SEX_CAN_CHANGE and SEX_CAN_NOT_CHANGE, a separate pair from SEX_BOY and SEX_GIRL even
     * though SEX_CAN_CHANGE and SEX_BOY are both 1.
     */
    @SerializedName("sexChange")
    private int mSexChange;

    @SerializedName("comment")
    private String mComment;

    @SerializedName("location")
    private String mLocation;

    @SerializedName("usersig")
    private String mUserSig;

    @SerializedName("income")
    private int mIncome;

    @SerializedName("allIncome")
    private int mAllIncome;

    /**
     * Float, unlike the int income fields, so a fractional total such as 12.5 parses here, while
     * Gson rejects a fractional value for an int field like income.
     */
    @SerializedName("cashTotal")
    private float mCashTotal;

    @SerializedName("todayCashTotal")
    private float mTodayCashTotal;

    @SerializedName("level")
    private int mLevel;

    /**
     * exp and upExp are long and have no setters, so they change only when a new response is
     * parsed.
     */
    @SerializedName("exp")
    private long mExp;

    @SerializedName("upExp")
    private long mUpExp;

    @SerializedName("attentionCount")
    private int mAttentionCount;



    @SerializedName("fansCount")
    private int mFansCount;


    @SerializedName("likePic")
    private String mLikePic;

    @SerializedName("accountType")
    private int mAccountType;


    @SerializedName("allConsume")
    private int mAllConsume;

    @SerializedName("amount")
    private int mAmount;


    /**
     * Compare with IS_ATTENTION_TRUE and IS_ATTENTION_FALSE. It is set through setAttention and
     * read through isAttention.
     */
    @SerializedName("isAttention")
    private int mIsAttention;//0 未关注 1关注


    /**
     * phoneBd and wxBd hold 1 or 0 as in PHONE_BIND_TRUE/FALSE and WEICHAT_BIND_TRUE/FALSE; each
     * has a setter so the flag can change after parsing.
     */
    @SerializedName("phoneBd")
    private int mPhoneBd;

    @SerializedName("wxBd")
    private int mWxBd;

    @SerializedName("liveStatUrl")
    private String mLiveStatUrl;


    public static final int IS_ATTENTION_FALSE = 0;

    public static final int IS_ATTENTION_TRUE = 1;

    public static final int SEX_BOY = 1;

    public static final int SEX_GIRL = 2;
    public static final int SEX_CAN_CHANGE = 1;
    public static final int SEX_CAN_NOT_CHANGE = 0;

    public static final int PHONE_BIND_TRUE = 1;
    public static final int PHONE_BIND_FALSE = 0;


    public static final int WEICHAT_BIND_TRUE = 1;
    public static final int WEICHAT_BIND_FALSE = 0;


    public String getUserId() {
        return mUserId;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public String getName() {
        return mName;
    }

    public int getSex() {
        return mSex;
    }

    public int getSexChange() {
        return mSexChange;
    }

    public String getComment() {
        return mComment;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getUserSig() {
        return mUserSig;
    }

    public String getBigAvatarUrl() {
        return mBigAvatarUrl;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSex(int sex) {
        mSex = sex;
    }

    public void setSexChange(int sexChange) {
        mSexChange = sexChange;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    /**
     * The parameter is named avatarUrl but it writes mBigAvatarUrl; the small avatar is set only
     * by setAvatarUrl.
     */
    public void setBigAvatarUrl(String avatarUrl) {
        mBigAvatarUrl = avatarUrl;
    }

    public void setUserSig(String userSig) {
        mUserSig = userSig;
    }

    public void setIncome(int income) {
        mIncome = income;
    }

    public void setAllIncome(int allIncome) {
        mAllIncome = allIncome;
    }


    public void setPhoneBd(int phoneBd) {
        mPhoneBd = phoneBd;
    }

    public void setWxBd(int wxBd) {
        mWxBd = wxBd;
    }

    public void setAttention(int attention) {
        mIsAttention = attention;
    }

    public void setLikePic(String likePic)    {
        mLikePic = likePic;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    public void setNameNum(String nameNum) {
        this.mNameNum = nameNum;
    }

    public String getNameNum() {
        return mNameNum;
    }

    public int getAccountType() {
        return mAccountType;
    }

    public int getAllIncome() {
        return mAllIncome;
    }

    public int getIncome() {
        return mIncome;
    }

    public float getCashTotal() {
        return mCashTotal;
    }

    public float getTodayCashTotal() {
        return mTodayCashTotal;
    }

    public int getAmount() {
        return mAmount;
    }

    public int getAllConsume() {
        return mAllConsume;
    }

    public int getLevel() {
        return mLevel;
    }

    public long getExp() {

        return mExp;
    }

    public long getUpExp() {
        return mUpExp;
    }

    public String getLikePic() {
        return mLikePic;
    }

    /**
     * attentionCount and fansCount have no setters, so calling setAttention does not update either
     * count on this object.
     */
    public int getAttentionCount() {
        return mAttentionCount;
    }

    public int getFansCount() {
        return mFansCount;
    }

    /**
     * Despite the is prefix this returns an int; a response without isAttention yields 0, which
     * equals IS_ATTENTION_FALSE.
     */
    public int isAttention() {
        return mIsAttention;
    }

    public int getPhoneBd() {
        return mPhoneBd;
    }

    public int getWxBd() {
        return mWxBd;
    }

    public String getLiveStatUrl() {
        return mLiveStatUrl;
    }
}
