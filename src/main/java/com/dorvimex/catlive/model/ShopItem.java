/*
 * Describes one shop entry that Gson fills from the annotated JSON keys, with int flags for
 * purchase and use state. Setters let code change those flags, the name, the id and the expiry
 * after parsing.
 */
package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing its
 * members makes copies serialized earlier unreadable.
 */
public class ShopItem extends BaseResponse implements Serializable {

    @SerializedName("tid")
    private long mId;

    @SerializedName("name")
    private String mName;


    @SerializedName("img")
    private String mImageUri;


    @SerializedName("price")
    private int mPrice;


    @SerializedName("ty")
    private int mType;


    /**
     * Compare with IS_BUY_TRUE and IS_BUY_FALSE; an absent key leaves 0, the not-bought value.
     */
    @SerializedName("isBuy")
    private int mIsBuy;//0未购买1购买

    /**
     * Compare with IS_USE_TRUE and IS_USE_FALSE, not the IS_BUY pair, even though both pairs use 1
     * and 0.
     */
    @SerializedName("inUse")
    private int mInUse;//0未使用1使用


    @SerializedName("expireDays")
    private int mExpireDays;

    @SerializedName("days")
    private int mDays;


    public static final int IS_BUY_TRUE = 1;
    public static final int IS_BUY_FALSE = 0;
    public static final int IS_USE_TRUE = 1;
    public static final int IS_USE_FALSE = 0;


    public long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public int getPrice() {
        return mPrice;
    }

    public int getType() {
        return mType;
    }

    public int getIsBuy() {
        return mIsBuy;
    }

    public int getInUse() {
        return mInUse;
    }

    public int getExpireDays() {
        return mExpireDays;
    }

    public int getDays() {
        return mDays;
    }

    public void setInUse(int inUse) {
        mInUse = inUse;
    }

    public void setIsBuy(int isBuy) {
        mIsBuy = isBuy;
    }

    /**
     * Takes an int although mId is a long, so only ids within int range can be assigned here; ids
     * parsed from JSON use the full long range.
     */
    public void setId(int id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setExpireDays(int expireDays) {
        mExpireDays = expireDays;
    }
}
