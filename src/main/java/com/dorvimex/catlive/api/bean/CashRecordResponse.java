/*
 * Gson-mapped reply with a list of cash records and a total. The total is kept as a String, so the
 * server's text form reaches callers unparsed.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.CashRecord;

import java.util.List;

public class CashRecordResponse extends BaseResponse{

    @SerializedName("records")
    private List<CashRecord> mRecords;

    @SerializedName("totalCash")
    private String mTotalCash;

    public String getTotalCash() {
        return mTotalCash;
    }

    public List<CashRecord> getRecords() {
        return mRecords;
    }
}
