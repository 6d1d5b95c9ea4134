/*
 * A recharge option, inflated from recharge_item_view when it is constructed. It exposes three
 * text views, for the price, the coin value and the bonus coins, that callers fill for each
 * option.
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
 * 充值组件
 */
public class RechargeItemView extends RelativeLayout {
    private Context context;
    private LayoutInflater inflater;
    public View root;
    //价格
    public TextView feeView;
    //价值
    public TextView coinView;
    //赠送金币
    public TextView handselView;


    public RechargeItemView(Context context) {
        this(context, null);
    }

    public RechargeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The inflater is created from the context stored just above.
        inflater = LayoutInflater.from(this.context);
        initViews();
    }

    private void initViews(){
        // Inflated with this view as the parent, so the lookups below find the children of this
        // layout.
        this.root = inflater.inflate(R.layout.recharge_item_view, this);

        this.feeView = (TextView) root.findViewById(R.id.recharge_item_fee);
        this.coinView = (TextView) root.findViewById(R.id.recharge_item_coin);
        this.handselView = (TextView) root.findViewById(R.id.recharge_item_handsel);
    }
}
