package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A batch of group messages as an IM message carries it, parsed by SystemHelper.parseConfig.
 */
public class ChatMessage2 {

    @SerializedName("messages")
    private List<GroupMessage> mGroupMsgList;

    public List<GroupMessage> getGroupMsgList() {
        return mGroupMsgList;
    }
}
