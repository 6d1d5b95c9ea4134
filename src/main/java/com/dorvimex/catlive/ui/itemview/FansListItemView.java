/*
 * A fan list row, inflated from fans_list_item when it is constructed. It exposes the avatar,
 * name, level and sex views, along with a follow-state group made of an icon and a label, as
 * public fields for callers to update. After inflation the constructor sets the avatar's corner
 * radius to 0.
 */
package com.dorvimex.catlive.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

/**
 * 粉丝列表组件
 */
public class FansListItemView extends RelativeLayout {
    public View root;
    //关注状态群组
    public RelativeLayout stateLayout;
    //背景框
    public RelativeLayout layout;
    //头像
    public RoundRectImageView avatar;
    //昵称
    public TextView nameView;
    //级别
    public TextView levelView;
    //性别
    public ImageView sexView;
    //关注状态图片
    public ImageView stateIcon;
    //关注指示文字
    public TextView stateView;
    private LayoutInflater inflater;



    public FansListItemView(Context context) {
        this(context, null);
    }

    /**
     * Inflation happens only in this constructor; the one-argument form delegates here with null
     * attributes.
     */
    public FansListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews(){
        // Inflating into this view attaches the children, so the lookups below search them.
        this.root = inflater.inflate(R.layout.fans_list_item, this);
        this.layout = (RelativeLayout) root.findViewById(R.id.fans_list_item_layout);
        this.avatar = (RoundRectImageView) root.findViewById(R.id.fans_list_pic);
        this.nameView = (TextView) root.findViewById(R.id.fans_list_name);
        this.levelView = (TextView) root.findViewById(R.id.fans_list_level);
        this.sexView = (ImageView) root.findViewById(R.id.fans_list_sex);
        // The state layout, icon and text are separate fields, so the follow-state display can be
        // changed without touching the rest of the row.
        this.stateLayout = (RelativeLayout) root.findViewById(R.id.fans_list_state_layout);
        this.stateIcon = (ImageView) root.findViewById(R.id.fans_list_state_icon);
        this.stateView = (TextView) root.findViewById(R.id.fans_list_state);

        // Set once, after the lookups, before any image is shown.
        avatar.setCornerRadius(0);
    }
}
