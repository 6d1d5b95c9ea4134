/*
 * Gson-mapped reply holding the updateInfo object as AppVersion2, returned as is and null when the
 * key is absent.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.AppVersion2;

public class UpdateInfoResponse extends BaseResponse {
    @SerializedName("updateInfo")
    private AppVersion2 mUpdateInfoBean;

    public AppVersion2 getUpdateInfoBean() {
        return mUpdateInfoBean;
    }
}
