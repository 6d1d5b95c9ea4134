/*
 * Gson-mapped reply describing a group room: its group and room ids, a list of group messages, a
 * join flag, the room's LiveInfo and four share strings (title, content, image, url). Every getter
 * returns its value exactly as parsed; nothing is validated or derived.
 */
package com.dorvimex.catlive.api.bean;

import com.google.gson.annotations.SerializedName;
import com.dorvimex.catlive.base.BaseResponse;
import com.dorvimex.catlive.model.GroupMessage;
import com.dorvimex.catlive.model.LiveInfo;

import java.io.Serializable;
import java.util.List;

public class GroupRoomResponse extends BaseResponse implements Serializable {
    @SerializedName("groupId")
    private String mGroupId;

    @SerializedName("roomId")
    private int mRoomId;
    @SerializedName("messages")
    private List<GroupMessage> mGroupMsgList;

    /**
     * Compare canJoin() against these two values. A reply without canJoin leaves the field at 0,
     * which reads as NOT_CAN_JOIN.
     */
    public static int NOT_CAN_JOIN = 0;
    public static int IS_CAN_JOIN = 1;

    @SerializedName("canJoin")
    private int mCanJoin;

    @SerializedName("roomInfo")
    private LiveInfo mLiveDetailBean;
    @SerializedName("shareTitle")
    private String mShareTitle;
    @SerializedName("shareContent")
    private String mShareContent;
    @SerializedName("shareImg")
    private String mShareImg;
    @SerializedName("shareUrl")
    private String mShareUrl;

    public String getGroupId() {
        return mGroupId;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public List<GroupMessage> getGroupMsgList() {
        return mGroupMsgList;
    }

    /**
     * Returns the raw int, so a value other than 0 or 1 from the server passes through unchanged.
     */
    public int canJoin() {
        return mCanJoin;
    }

    public LiveInfo getLiveDetailBean() {
        return mLiveDetailBean;
    }

    public String getShareTitle() {
        return mShareTitle;
    }

    public String getShareContent() {
        return mShareContent;
    }

    public String getShareImg() {
        return mShareImg;
    }

    public String getShareUrl() {
        return mShareUrl;
    }
}
