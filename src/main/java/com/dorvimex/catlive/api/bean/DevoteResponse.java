/*
 * Gson-mapped reply pairing a devoteList of entries with two ints, rank and devote.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.DevoteItem;

import java.util.List;

public class DevoteResponse extends BaseResponse {
    @SerializedName("devoteList")
    private List<DevoteItem> mDevoteList;
    /**
     * Both ints read as 0 when the server omits their keys, so a real 0 can't be told apart from a
     * missing value.
     */
    @SerializedName("rank")
    private int mRank;
    @SerializedName("devote")
    private int mDevote;

    public List<DevoteItem> getDevoteList() {
        return mDevoteList;
    }

    public int getRank() {
        return mRank;
    }

    public int getDevote() {
        return mDevote;
    }
}
