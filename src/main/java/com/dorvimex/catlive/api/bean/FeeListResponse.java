/*
 * Gson-mapped reply that reads the feeList key as ExchangeItem entries; MoneyFeeListResponse reads
 * the same key as RechargeItem instead.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.ExchangeItem;

import java.util.List;

public class FeeListResponse extends BaseResponse {

    @SerializedName("feeList")
    private List<ExchangeItem> mFeeList;

    public List<ExchangeItem> getFeeList() {
        return mFeeList;
    }
}
