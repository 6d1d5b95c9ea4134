/*
 * Holds one video's metadata as Gson fills it from the annotated keys: id, playback URL, three
 * cover image sizes, dimensions, duration, counters and collect state. Every field except mStatus
 * has a setter, so code can build or adjust an instance without parsing. It declares a fixed
 * serialVersionUID, so adding fields does not by itself make copies serialized earlier unreadable.
 */
package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;

import java.io.Serializable;

public class VideoInfo extends BaseResponse implements Serializable   {

    /**
     * Status has no setter, so it changes only through parsing and stays 0 when the key is absent.
     */
    @SerializedName("status")
    private int mStatus;

    @SerializedName("duration")
    private int mDuration;//时长

    @SerializedName("isCollect")
    private int mIsCollect;//是否收藏

    @SerializedName("commentCount")
    private int mCommentCount;//评论数量

    /**
     * Width and height both default to 0 when their keys are absent, so any aspect ratio taken
     * from them needs a zero check first.
     */
    @SerializedName("width")
    private int mWidth;//视频宽

    @SerializedName("height")
    private int mHeight;//视频高


    /**
     * The JSON key is ide, not id; renaming the annotation value would leave mId at 0 for every
     * video parsed while the server sends ide.
     */
    @SerializedName("ide")
    private long mId;//视频id

    @SerializedName("comment")
    private String mComment;//评论

    @SerializedName("smallPic")
    private String mSmallPic;

    @SerializedName("midPic")
    private String mMidPic;//视频封面


    @SerializedName("bigPic")
    private String mBigPic;


    @SerializedName("videoUrl")
    private String mVideoUrl;//视频url

    /**
     * Like and play counts are long, while comment count is int and is set through an int setter.
     */
    @SerializedName("likeCount")
    private long mLikeCount;//点赞数


    @SerializedName("playCount")
    private long mPlayCount;//播放次数


    @SerializedName("modifyTime")
    private long mModifyTime;


    @SerializedName("templateId")
    private int mVideoTemplateId;//模板id

    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1234567892222L;

    public int getStatus() {
        return mStatus;
    }

    public int getDuration() {
        return mDuration;
    }

    public int getIsCollect() {
        return mIsCollect;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public long getId() {
        return mId;
    }

    public String getComment() {
        return mComment;
    }

    public String getSmallPic() {
        return mSmallPic;
    }

    public String getMidPic() {
        return mMidPic;
    }

    public String getBigPic() {
        return mBigPic;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public long getLikeCount() {
        return mLikeCount;
    }

    public long getPlayCount() {
        return mPlayCount;
    }

    public long getModifyTime() {
        return mModifyTime;
    }

    public int getVideoTemplateId() {
        return mVideoTemplateId;
    }
    public void setId(long id) {
        mId = id;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setSmallPic(String smallPic) {
        mSmallPic = smallPic;
    }

    public void setMidPic(String midPic) {
        mMidPic = midPic;
    }

    public void setBigPic(String bigPic) {
        mBigPic = bigPic;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public void setLikeCount(long likeCount) {
        mLikeCount = likeCount;
    }

    public void setPlayCount(long playCount) {
        mPlayCount = playCount;
    }

    public void setModifyTime(long modifyTime) {
        mModifyTime = modifyTime;
    }


    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public void setVideoTemplateId(int videoTemplateId) {
        mVideoTemplateId = videoTemplateId;
    }

    /**
     * Writes mIsCollect, which is read back through getIsCollect; the names differ but the field
     * is the same.
     */
    public void setCollected(int collected) {
        mIsCollect = collected;
    }


}
