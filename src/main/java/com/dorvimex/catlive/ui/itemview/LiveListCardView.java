/*
 * A live list card, inflated from live_list_card when it is constructed. It exposes a top bar
 * (avatar, name, location, viewer count), the card image, an extra text line and a no-data image
 * as public fields. Callers fill these in and decide which image to show; this class sets no
 * content itself.
 */
package com.dorvimex.catlive.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

public class LiveListCardView extends LinearLayout {
    private Context context;
    //布局渲染器
    private LayoutInflater inflater;
    public View root;
    public FrameLayout contentLayout;
    //头像
    public RoundRectImageView topPic;
    //昵称
    public TextView topName;
    //位置
    public TextView topLocation;
    //观看人数
    public TextView viewerCountView;
    //卡片附加信息
    public TextView cardExtraView;
    //卡片图
    public ImageView cardImage;
    //无数据图片
    public ImageView noDataImage;

    public LiveListCardView(Context context) {
        this(context, null);
    }

    /**
     * Inflation runs here; the one-argument constructor passes null attributes.
     */
    public LiveListCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Inflated into this view, so root is this layout and every lookup below searches its
        // children.
        root = inflater.inflate(R.layout.live_list_card, this);

        // The content frame is a FrameLayout, so the views inside it are layered in the same area.
        this.contentLayout = (FrameLayout) root.findViewById(R.id.zhibo_list_card_content);
        this.topPic = (RoundRectImageView) root.findViewById(R.id.zhibo_list_top_bar_pic);
        this.topName = (TextView) root.findViewById(R.id.zhibo_list_top_bar_name);
        this.topLocation = (TextView) root.findViewById(R.id.zhibo_list_top_bar_location);
        this.viewerCountView = (TextView) root.findViewById(R.id.zhibo_list_top_bar_viewer_count);
        this.cardExtraView = (TextView) root.findViewById(R.id.zhibo_list_card_something);
        this.cardImage = (ImageView) root.findViewById(R.id.zhibo_list_card_img);
        // The no-data image sits next to the card image; this class shows or hides neither of
        // them.
        this.noDataImage = (ImageView) root.findViewById(R.id.zhibo_list_card_no_data_img);
    }
}
