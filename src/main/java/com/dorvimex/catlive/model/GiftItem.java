package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift of a room's gift bar. The gift bar also shows tools as GiftItems: isTool is then set and
 * toolBean holds the tool. isTool, isChoice and toolBean are local state, not sent by the server.
 */
public class GiftItem implements Serializable {

    @SerializedName("gid")
    private long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("img")
    private String mImageUri;

    /** Animation resource package, loaded ahead for gType 7. */
    @SerializedName("resUrl")
    private String mResUrl;

    @SerializedName("price")
    private int mPrice;

    /** How the gift is shown: 1 combo, 2/4/7 big animation (7 from resUrl), 8/9 car and yacht. */
    @SerializedName("gType")
    private int mGType;

    private boolean mIsTool;

    private boolean mIsChoice;

    private ShopItem mToolBean;

    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public String getResUrl() {
        return mResUrl;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getGType() {
        return mGType;
    }

    public boolean isTool() {
        return mIsTool;
    }

    public void setIsTool(boolean isTool) {
        mIsTool = isTool;
    }

    public boolean isChoice() {
        return mIsChoice;
    }

    public void setIsChoice(boolean isChoice) {
        mIsChoice = isChoice;
    }

    public ShopItem getToolBean() {
        return mToolBean;
    }

    public void setToolBean(ShopItem toolBean) {
        mToolBean = toolBean;
    }
}
