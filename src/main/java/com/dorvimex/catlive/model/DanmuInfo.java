package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A room's barrage terms: the gold one barrage message costs and the input hint telling it.
 */
public class DanmuInfo implements Serializable {

    @SerializedName("price")
    private int mPrice;

    @SerializedName("desc")
    private String mDesc;

    public int getPrice() {
        return mPrice;
    }

    public String getDesc() {
        return mDesc;
    }
}
