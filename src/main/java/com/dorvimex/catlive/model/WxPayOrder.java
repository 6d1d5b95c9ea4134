/*
 * Holds the payment parameters the server returns for one order, filled by Gson from the annotated
 * keys and exposed through matching getters and setters so the values can also be set by hand.
 * Every field is a String except mOrderId.
 */
package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;

import java.io.Serializable;

public class WxPayOrder extends BaseResponse implements Serializable {


    @SerializedName("appId")
    private String mAppId;


    @SerializedName("nonceStr")
    private String mNonceStr;



    /**
     * The key is all lower case, partnerid, unlike the camel-case keys around it, and must stay
     * that way to match the JSON.
     */
    @SerializedName("partnerid")
    private String mPartnerId;

    @SerializedName("prepayId")
    private String mPrepayId;


    @SerializedName("packageValue")
    private String mPackageValue;

    /**
     * Kept as a String, so a numeric timestamp in the JSON is read as its text; callers needing a
     * number must parse it.
     */
    @SerializedName("timestamp")
    private String mTimeStamp;


    @SerializedName("sign")
    private String mSign;

    @SerializedName("orderId")
    private long mOrderId;



    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public String getPrepayId() {
        return mPrepayId;
    }

    public void setPrepayId(String prepayId) {
        mPrepayId = prepayId;
    }



    public String getPartnerId() {
        return mPartnerId;
    }

    public void setPartnerId(String partnerId) {
        mPartnerId = partnerId;
    }


    public String getNonceStr() {
        return mNonceStr;
    }

    public void setNonceStr(String nonceStr) {
        mNonceStr = nonceStr;
    }


    public String getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        mTimeStamp = timeStamp;
    }

    public String getPackageValue() {
        return mPackageValue;
    }

    public void setPackageValue(String packageValue) {
        mPackageValue = packageValue;
    }

    public String getSign() {
        return mSign;
    }

    public void setSign(String sign) {
        mSign = sign;
    }

    public long getOrderId() {
        return mOrderId;
    }

    public void setOrderId(long orderId) {
        mOrderId = orderId;
    }
}
