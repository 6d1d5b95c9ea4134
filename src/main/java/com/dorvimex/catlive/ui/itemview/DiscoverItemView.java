/*
 * Inflates discover_item_view into this LinearLayout and exposes a left and a right child as plain
 * View fields. Callers fill or show these halves themselves.
 */
package com.dorvimex.catlive.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvimex.catlive.R;

/**
 * 发现页面的组件
 */
public class DiscoverItemView extends LinearLayout{
    private Context context;
    private LayoutInflater inflater;

    public View root;
    public View leftView;
    public View rightView;

    public DiscoverItemView(Context context) {
        this(context, null);
    }

    public DiscoverItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        initViews();
    }

    private void initViews(){
        // Passing this view as the parent attaches the children, so root is this layout.
        this.root = inflater.inflate(R.layout.discover_item_view, this);

        this.leftView = root.findViewById(R.id.discover_item_left);
        this.rightView = root.findViewById(R.id.discover_item_right);
    }
}
