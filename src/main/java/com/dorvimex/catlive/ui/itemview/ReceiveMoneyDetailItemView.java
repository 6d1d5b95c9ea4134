/*
 * A row in the earnings detail list, inflated from receive_money_detail_item. It exposes a time
 * text view and a value text view that callers set for each entry.
 */
package com.dorvimex.catlive.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;

/**
 * 收益明细组件
 */
public class ReceiveMoneyDetailItemView extends RelativeLayout {
    private Context context;
    private LayoutInflater inflater;

    public View root;
    //时间
    public TextView timeView;
    //价值
    public TextView valueView;

    public ReceiveMoneyDetailItemView(Context context) {
        this(context, null);
    }

    public ReceiveMoneyDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The inflater comes from the stored context, which is the same context passed to super.
        inflater = LayoutInflater.from(this.context);
        initViews();
    }

    private void initViews() {
        // Inflating into this view makes root refer to this layout.
        this.root = inflater.inflate(R.layout.receive_money_detail_item, this);

        this.timeView = (TextView) root.findViewById(R.id.receive_money_detaile_item_time);
        this.valueView = (TextView) root.findViewById(R.id.receive_money_detaile_item_value);
    }
}
