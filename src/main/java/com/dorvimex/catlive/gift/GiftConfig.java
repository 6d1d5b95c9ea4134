/*
 * Gson-mapped root of a gift config; GiftRenderer accepts it only when androidRequestVersion is at
 * most 1, then draws each spot after prefixing its image path with basePath.
 */
package com.dorvimex.catlive.gift;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 大礼物配置
 */
public class GiftConfig {

    @SerializedName("version_android")
    public int androidVersion;

    @SerializedName("spots_android")
    public List<GiftSpot> spots;

    @SerializedName("version")
    public int version;

    @SerializedName("version_android_request")
    public int androidRequestVersion;

    public String basePath;

}
