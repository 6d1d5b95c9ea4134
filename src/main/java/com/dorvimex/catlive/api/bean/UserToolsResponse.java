/*
 * Serializable reply pairing the user profile from userInfo with a toolList of ShopItem entries.
 * Both fields are non-transient, so Java serialization also needs UserProfile and ShopItem to be
 * serializable.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.ShopItem;
import com.dorvimex.catlive.model.UserProfile;

import java.io.Serializable;
import java.util.List;

public class UserToolsResponse extends BaseResponse implements Serializable {
    @SerializedName("userInfo")
    private UserProfile mUserInfo;
    @SerializedName("toolList")
    private List<ShopItem> mToolList;

    public UserProfile getUserInfo() {
        return mUserInfo;
    }

    public List<ShopItem> getToolList() {
        return mToolList;
    }
}
