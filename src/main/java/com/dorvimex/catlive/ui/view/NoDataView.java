/*
 * A placeholder shown when a list or page has no content, with a configurable message, image and
 * background. The view inflates its layout in the constructor. The setters then change the text,
 * the preview image's resource, size and top margin, and the background color. Size and margin
 * arguments are in dp and are converted to pixels through ScreenUtils.dpToPx.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.utils.ScreenUtils;

/**
 * 默认的无数据提示数据
 */
public class NoDataView extends RelativeLayout {
	
	private Context context;
	private LayoutInflater inflater;
	
	// widgets
	private View rootView;
	private RelativeLayout contentLayout;
	private TextView textView;
	private ImageView previewImage;


	/**
	 * Only the attribute-set constructor exists, so this view is meant to be created from XML
	 * inflation.
	 */
	public NoDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		initView();
	}

	private void initView() {
		rootView = inflater.inflate(R.layout.default_no_data_layout, this);
		// contentLayout is the inner layout found by id; background color changes apply to it, not
		// to this outer container.
		contentLayout = (RelativeLayout)rootView.findViewById(R.id.default_no_data_layout);
		previewImage = (ImageView)rootView.findViewById(R.id.default_no_data_preview);
		textView = (TextView)rootView.findViewById(R.id.default_no_data_text);
	}
	
	/**
	 * 设置默认提示的文字
	 */
	public void setText(String text) {
		textView.setText(text);
	}
	
	/**
	 * 设置提示文字的颜色
	 * 
	 * @param color
	 */
	public void setTextColor(int color) {
		textView.setTextColor(color);
	}
	
	/**
	 * 设置整个布局的背景颜色
	 * 
	 * @param bgColor
	 */
	public void setContentBackgroundColor(int bgColor) {
		contentLayout.setBackgroundColor(bgColor);
	}
	
	/**
	 * 设置预览图
	 * 
	 * @param resId
	 */
	public void setPreviewImage(int resId) {
		previewImage.setImageResource(resId);
	}
	
	/**
	 * 设置预览图的上边距
	 * 
	 * @param margin
	 */
	public void setPreviewTopMargin(int margin) {
		// The cast assumes the preview image's parent in the layout is a RelativeLayout; any other
		// parent type would throw ClassCastException here.
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) previewImage.getLayoutParams();
		
		// The left, right and bottom margins are reset to 0, and only the top margin is set, from
		// dp.
		layoutParams.setMargins(0, ScreenUtils.dpToPx(margin), 0, 0);
		// Setting the params again triggers a new layout pass so the change takes effect.
		previewImage.setLayoutParams(layoutParams);
	}
	
	/**
	 * 预览图的大小
	 * 
	 * @param width
	 * @param height
	 */
	public void setPreviewSize(int width,int height) {
		
		// Both sizes are in dp, so setPreviewSize(100, 80) becomes 100 and 80 scaled by the screen
		// density.
		int theWidth = ScreenUtils.dpToPx(width);
		int theHeight = ScreenUtils.dpToPx(height);
		
		RelativeLayout.LayoutParams layoutParams = (LayoutParams) previewImage.getLayoutParams();
		layoutParams.width = theWidth;
		layoutParams.height = theHeight;
		previewImage.setLayoutParams(layoutParams);
		
	}

}
