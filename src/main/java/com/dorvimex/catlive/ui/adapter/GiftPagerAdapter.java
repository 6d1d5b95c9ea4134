/*
 * Shows a list of gift pages in a ViewPager, each page a grid backed by its own GiftAdapter.
 * GiftPagerGridListener routes grid events to the one OnGiftActionListener set on this pager. That
 * listener is read when an event happens, so it may be set after the pages exist.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.GiftPage;
import com.dorvimex.catlive.ui.itemview.GiftGridViewItem;
import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.List;

public class GiftPagerAdapter extends PagerAdapter {
	
	private Context context;
	private List<GiftPage> gifts;

	private int pageSize;
	private LayoutInflater inflater;

	/**
	 * Only swaps the list. The pager sees the new pages after notifyDataSetChanged, which rebuilds
	 * every page because getItemPosition returns POSITION_NONE.
	 */
	public void setGifts(List<GiftPage> gifts) {
		this.gifts = gifts;
	}

	OnGiftActionListener listener;

	public interface OnGiftActionListener {
		void onGiftClicked(GiftGridViewItem item);
		void onGiftSelected(GiftGridViewItem item);
		void onGiftSent(GiftItem item, GiftGridViewItem gridItem);
	}

	public GiftPagerAdapter(Context context, List<GiftPage> gifts, int pageSize) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.gifts = gifts;
		this.pageSize = pageSize;
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero pages.
		return gifts != null && gifts.size() != 0 ? gifts.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
    
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        ((ViewPager)container).removeView(view);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager destroy and recreate every page on
		// notifyDataSetChanged, so changed gift data always gets fresh grids.
		return POSITION_NONE;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// Each call builds a fresh page rather than reusing one. The page view is also the key
		// object that isViewFromObject compares.
		View view = createGridPage(position);
		((ViewPager) container).addView(view, 0);
		return view;
	}
	
	private View createGridPage(int pos){
		RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.gift_bar_viewpage, null);
		GridView gridView = (GridView) rootView.findViewById(R.id.bottom_bar_viewpage_gridview);

		// A page size of 4 or less sets the grid and the divider block to 93 dp high and hides the
		// vertical split line. Larger sizes keep the layout's own heights.
		if(pageSize <= 4) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
			params.height = ScreenUtils.dpToPx(93.0F);
			gridView.setLayoutParams(params);

			RelativeLayout split_layout = (RelativeLayout) rootView.findViewById(R.id.split_line_layout);
			View split_line_v = (View) rootView.findViewById(R.id.split_line_vertical);

			params = (RelativeLayout.LayoutParams) split_layout.getLayoutParams();
			params.height = ScreenUtils.dpToPx(93.0F);
			split_layout.setLayoutParams(params);
			split_line_v.setVisibility(View.GONE);
		}

		// pos indexes gifts directly, so gifts must be non-null whenever getCount reports pages.
		GiftAdapter adapter = new GiftAdapter(context, gifts.get(pos).getGifts());
		gridView.setAdapter(adapter);
		adapter.setOnGiftActionListener(new GiftPagerGridListener(this));

		return rootView;
	}

	public void setOnGiftListener(OnGiftActionListener listener) {
		this.listener = listener;
	}
}
