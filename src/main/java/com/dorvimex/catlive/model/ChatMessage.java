package com.dorvimex.catlive.model;

/**
 * One row of the room's chat list (and of the barrage): its type, sender, text, like picture type
 * and text colour.
 */
public class ChatMessage {

    private int mType;

    private UserProfile mFromUserBean;

    private String mContent;

    private int mLikeType;

    private String mColor;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public UserProfile getFromUserBean() {
        return mFromUserBean;
    }

    public void setFromUserBean(UserProfile fromUserBean) {
        mFromUserBean = fromUserBean;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public int getLikeType() {
        return mLikeType;
    }

    public void setLikeType(int likeType) {
        mLikeType = likeType;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }
}
