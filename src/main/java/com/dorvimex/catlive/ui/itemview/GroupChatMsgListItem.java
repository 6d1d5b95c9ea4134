/*
 * A chat list entry for the live group chat, inflated from video_live_group_chat_item. Only the
 * level and content text views are exposed; callers set their text.
 */
package com.dorvimex.catlive.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;

/**
 * 直播聊天窗口的聊天列表
 */
public class GroupChatMsgListItem extends LinearLayout {

    private Context context;
    public View root;
    //等级
    public TextView levelView;
    //消息内容
    public TextView contentView;
    private LayoutInflater inflater;

    public GroupChatMsgListItem(Context context) {
        this(context, null);
    }

    public GroupChatMsgListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Because this view is the parent, root is this layout itself.
        root = inflater.inflate(R.layout.video_live_group_chat_item, this);

        this.contentView = (TextView) root.findViewById(R.id.video_live_group_chat_content);
        this.levelView = (TextView) root.findViewById(R.id.video_live_group_chat_level);
    }
}
