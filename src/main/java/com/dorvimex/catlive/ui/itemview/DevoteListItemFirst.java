/*
 * Holds the views for the first-ranked entry, inflated from devote_list_item_gold when the view is
 * constructed: avatar, background image, name, sex icon, level text and value text. The child
 * views are public fields that callers fill in; this class binds no data itself.
 * DevoteListItemView looks it up by id inside its own layout.
 */
package com.dorvimex.catlive.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

/**
 * 排名第一 布局封装
 */
public class DevoteListItemFirst extends LinearLayout {
    private static final String TAG = DevoteListItemFirst.class.getSimpleName();
    private Context context;
    //布局渲染器
    private LayoutInflater inflater;
    public View root;
    //第一名头像
    public RoundRectImageView avatar;
    //第一名背景
    public ImageView backImage;
    //昵称
    public TextView nameView;
    //性别
    public ImageView sexView;
    //级别
    public TextView levelView;
    //价值
    public TextView goldView;

    /**
     * Passes null attributes to the two-argument constructor, so inflation happens in only one
     * place.
     */
    public DevoteListItemFirst(Context context) {
        this(context, null);
    }

    public DevoteListItemFirst(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // The layout is inflated into this view, so root is this layout and the lookups search its
        // new children.
        root = inflater.inflate(R.layout.devote_list_item_gold, this);
        // Each cast assumes the id names a view of that type in the layout; a different type
        // throws ClassCastException while the view is being constructed.
        this.avatar = (RoundRectImageView) root.findViewById(R.id.devote_list_item_gold_img);
        this.backImage = (ImageView) root.findViewById(R.id.devote_list_item_gold_back_img);
        this.nameView = (TextView) root.findViewById(R.id.devote_list_item_gold_name);
        this.sexView = (ImageView) root.findViewById(R.id.devote_list_item_gold_sex);
        this.levelView =(TextView) root.findViewById(R.id.devote_list_item_gold_level);
        this.goldView = (TextView) root.findViewById(R.id.devote_list_item_gold_value);
    }
}
