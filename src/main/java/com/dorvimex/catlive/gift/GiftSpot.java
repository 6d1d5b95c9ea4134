/*
 * One drawable entry of a gift config, mapped by Gson. drawType selects the shader and placement
 * in GiftRenderer, and the image fields tell GiftItem which frames to load.
 */
package com.dorvimex.catlive.gift;

import com.google.gson.annotations.SerializedName;

/**
 * 大礼物位置配置
 */
public class GiftSpot {

    public static final int DRAW_TYPE_NORMAL = 1;             // 正常渲染
    public static final int DRAW_TYPE_FACE = 2;               // 跟随人脸渲染
    /**
     * Drawn at offsetX, offsetY with width and height in the 480 by 640 design space, without
     * reference to the face.
     */
    public static final int DRAW_TYPE_FULL = 3;

    /**
     * Multiplied by face height over 360 for NORMAL and FACE items.
     */
    @SerializedName("scale")
    public float scale;           // 缩放比例
    @SerializedName("offset_x")
    public float offsetX;       // drawtype = 1用于按百分比移动图片位置， 否则用于移动画面帧位置
    @SerializedName("offset_y")
    public float offsetY;       // drawtype = 1用于按百分比移动图片位置， 否则用于移动画面帧位置
    @SerializedName("width")
    public int width;             // 图片宽
    @SerializedName("height")
    public int height;            // 图片高
    @SerializedName("img_path")
    public String    imagePath;   // 图片路径
    @SerializedName("img_prefix")
    public String    imagePrefix;  // 图片前缀名
    @SerializedName("img_count")
    public int       imageCount;
    @SerializedName("frames")
    public int       frames;
    @SerializedName("drawType")
    public int drawType;        // 绘制方式 {@link GiftSpot#DRAW_TYPE_FACE}
}
