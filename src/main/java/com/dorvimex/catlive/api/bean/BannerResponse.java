/*
 * Gson-mapped reply holding the banners array as Banner objects; the list is null when the key is
 * missing.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.Banner;

import java.util.List;

public class BannerResponse extends BaseResponse{
    @SerializedName("banners")
    List<Banner> mBannerList;

    public List<Banner> getBannerList() {
        return mBannerList;
    }
}
