/*
 * Gson-mapped reply combining a user profile with two lists: gifts from giftList as GiftItem and
 * tools from toolList as ShopItem.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.model.ShopItem;
import com.dorvimex.catlive.model.UserProfile;

import java.util.List;

public class UserDetailResponse extends BaseResponse {

    @SerializedName("userInfo")
    private UserProfile mUserInfoBean;

    @SerializedName("giftList")
    private List<GiftItem> mGiftList;

    /**
     * UserToolsResponse reads the same userInfo and toolList keys but has no gift list.
     */
    @SerializedName("toolList")
    private List<ShopItem> mToolList;

    public List<GiftItem> getGiftList() {
        return mGiftList;
    }

    public UserProfile getUserInfo() {
        return mUserInfoBean;
    }

    public List<ShopItem> getToolList() {
        return mToolList;
    }
}
