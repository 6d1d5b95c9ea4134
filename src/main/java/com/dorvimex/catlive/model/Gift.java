package com.dorvimex.catlive.model;

/**
 * One received gift on its way through the room's gift animations, built from a gift group
 * message: who sent it, which gift, how it is shown (type) and the combo it belongs to.
 */
public class Gift {

    private long mCreateTime;

    /** The sender's comment shown with a combo gift. */
    private String mContent;

    private long mGid;

    private String mUserId;

    /** The sender's name. */
    private String mName;

    private String mAvatarUrl;

    /** Identifies a combo series; gifts with the same key merge into one animation. */
    private String mComboStr;

    private int mComboNum;

    private int mComboCount;

    private int mShowCount;

    private String mImageUri;

    private String mGiftName;

    /** The gift's gType: 1 combo, 2/4/7 big animation, 8/9 car and yacht. */
    private int mGType;

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getUserComment() {
        return mContent;
    }

    public void setGid(long gid) {
        mGid = gid;
    }

    public long getGiftId() {
        return mGid;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSenderName() {
        return mName;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }

    public String getUserAvatarUrl() {
        return mAvatarUrl;
    }

    public void setComboStr(String comboStr) {
        mComboStr = comboStr;
    }

    public String getComboKey() {
        return mComboStr;
    }

    public void setComboNum(int comboNum) {
        mComboNum = comboNum;
    }

    public int getComboCount() {
        return mComboCount;
    }

    public void setComboCount(int comboCount) {
        mComboCount = comboCount;
    }

    public int getShowCount() {
        return mShowCount;
    }

    public void setShowCount(int showCount) {
        mShowCount = showCount;
    }

    public void setImageUri(String imageUri) {
        mImageUri = imageUri;
    }

    public String getImageUrl() {
        return mImageUri;
    }

    public void setGiftName(String giftName) {
        mGiftName = giftName;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public void setGType(int gType) {
        mGType = gType;
    }

    public int getType() {
        return mGType;
    }
}
