/*
 * A row in the devote ranking list, inflated from devote_list_item when it is constructed. It
 * exposes the avatar, name, level, rank, value and sex views, plus the containers around them, as
 * public fields for callers to set. The layout also contains a DevoteListItemFirst, found by id,
 * so building this row builds the first-place block as well.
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
 * 贡献榜单组件
 */
public class DevoteListItemView extends RelativeLayout {
    private LayoutInflater inflater;
    public View root;
    //容器
    public RelativeLayout layout;
    //头像
    public RoundRectImageView avatar;
    public RelativeLayout infoLayout;
    //昵称
    public TextView nameView;
    //级别
    public TextView levelView;
    //排名
    public TextView rankView;
    //价值
    public TextView goldView;
    //性别
    public ImageView sexView;
    //第一名
    public DevoteListItemFirst firstItem;

    public DevoteListItemView(Context context) {
        this(context, null);
    }

    /**
     * Inflation and the view lookups run here; the one-argument constructor delegates with null
     * attributes.
     */
    public DevoteListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Inflated with this view as the parent, so root refers to this layout.
        root = inflater.inflate(R.layout.devote_list_item, this);
        this.layout = (RelativeLayout) root.findViewById(R.id.devote_list_item_layout);
        this.avatar = (RoundRectImageView) root.findViewById(R.id.devote_list_pic);
        this.infoLayout = (RelativeLayout) root.findViewById(R.id.devote_list_info_layout);
        this.nameView = (TextView) root.findViewById(R.id.devote_list_name);
        this.levelView = (TextView) root.findViewById(R.id.devote_list_level);
        this.rankView = (TextView) root.findViewById(R.id.devote_list_rank);
        this.goldView = (TextView) root.findViewById(R.id.devote_list_gold);
        this.sexView = (ImageView) root.findViewById(R.id.devote_list_sex);
        // The cast requires that this id be a DevoteListItemFirst in devote_list_item; inflating
        // this row therefore also runs that class's own inflation.
        firstItem = (DevoteListItemFirst) root.findViewById(R.id.devote_list_item_layout_first);
        // The avatar's corner radius is set to 0 once, at construction.
        avatar.setCornerRadius(0);
    }
}
