/*
 * Gson-mapped reply reading the feeList key as RechargeItem entries; FeeListResponse maps the same
 * key to ExchangeItem.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.RechargeItem;

import java.util.List;

public class MoneyFeeListResponse extends BaseResponse {

    @SerializedName("feeList")
    private List<RechargeItem> mFeeList;

    public List<RechargeItem> getFeeList() {
        return mFeeList;
    }
}
