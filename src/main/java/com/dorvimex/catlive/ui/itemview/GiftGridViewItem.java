/*
 * A gift grid cell, inflated from gift_bar_gridview_item when it is constructed. It exposes the
 * gift image, name and value text, plus a bottom bar container, as public fields that the grid's
 * caller fills.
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

public class GiftGridViewItem extends RelativeLayout {
    //布局渲染器
    private LayoutInflater inflater;
    //容器layout
    public View root;
    public RelativeLayout bottomBar;
    //图标
    public ImageView giftImage;
    //名字
    public TextView nameView;
    //价值
    public TextView goldNumView;

    public GiftGridViewItem(Context context){
        this(context, null);
    }

    public GiftGridViewItem(Context context, AttributeSet attrs){
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews(){
        // Inflated with this view as the parent, so root is this layout and findViewById searches
        // its children.
        this.root = inflater.inflate(R.layout.gift_bar_gridview_item, this);

        this.bottomBar = (RelativeLayout) root.findViewById(R.id.bottom_bar_gridview_item);
        this.giftImage = (ImageView) root.findViewById(R.id.gridview_item_imageView);
        this.nameView = (TextView) root.findViewById(R.id.gridview_item_name);
        this.goldNumView = (TextView) root.findViewById(R.id.gridview_item_gold_num);
    }
}
