/*
 * A loading indicator that inflates its own layout into this container and exposes setters for a
 * rotating image and a fixed center image. The constructor inflates and binds the child views, so
 * the setters can be called at any time after construction.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.view.widget.RotateView;

public class LoadingView extends RelativeLayout {

	private Context context;
	private LayoutInflater inflater;
	
	// widgets
	private View rootView;
	private RotateView rotateView;
	private ImageView centerImage;

	
	public LoadingView(Context context) {
		this(context, null);
	}

	/**
	 * Both constructors end here, so the layout is inflated and the default rotating drawable is
	 * applied before any caller can use the setters.
	 */
	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		initView();
	}
	
	private void initView() {
		// Passing this as the parent attaches the inflated children directly to this layout, so
		// the returned rootView is this view itself.
		rootView = inflater.inflate(R.layout.loading_cat_view, this);
		rotateView = (RotateView) rootView.findViewById(R.id.loading_rotate);
		centerImage = (ImageView) rootView.findViewById(R.id.loading_center_img);
		setRotateImage(R.drawable.loading_cat_bg);
	}
	
	public void setRotateImage(int resId) {
		rotateView.setImageResource(resId);
	}
	
	public void setRotateVisibility(int visible) {
		rotateView.setVisibility(visible);
	}
	
	public void setCenterImage(int resId) {
		centerImage.setImageResource(resId);
	}
	
	/**
	 * Empty body: calling it currently releases nothing, but owners can call it at teardown
	 * without side effects.
	 */
	public void release() {
		
	}
}
