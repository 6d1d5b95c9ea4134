/*
 * Feeds banner pages to a ViewPager, looping endlessly when there is more than one banner. Each
 * page is inflated on demand, its image is fetched through ImageLoader, and every request is kept
 * in imageRequestHolder so cancelImageRequests can stop them all at once. A Handler wired to
 * BannerHandlerCallback refreshes the pages when it gets a MSG_SCROLL message. Taps on a page go
 * to BannerClickListener, which opens the banner's URL.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.model.Banner;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

	private int currentPosition;
	/**
	 * Must match the case value BannerHandlerCallback switches on.
	 */
	private static final int MSG_SCROLL = 0;
	private Handler handler;
	private List<Banner> bannerItems;
	private LayoutInflater inflater;
	/**
	 * Package-visible so BannerClickListener can launch activities with it.
	 */
	Context context;
	private ImageLoadModel.ImageRequestQueue imageRequestHolder = new ImageLoadModel.ImageRequestQueue();

	private boolean autoPlayEnabled = false;

	public BannerPagerAdapter(Context context, List<Banner> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		initHandler();
		addItems(items);
	}

	private void initHandler() {
		// Built without a Looper argument, so messages run on the thread that constructed the
		// adapter.
		handler = new Handler(new BannerHandlerCallback(this));
	}

	public void setCurrentPosition(int p) {
		// Wraps a virtual pager position onto the list, e.g. p = 7 with 3 banners stores 1.
		this.currentPosition = p % bannerItems.size();
	}

	/**
	 * Appends without notifying, so it suits the constructor; a null list is ignored, and if the
	 * constructor gets null, bannerItems stays null and getCount returns 0.
	 */
	public void addItems(List<Banner> its) {
		if (its != null) {
			if (this.bannerItems != null) {
				this.bannerItems.addAll(its);
			} else {
				this.bannerItems = new ArrayList<Banner>();
				bannerItems.addAll(its);
			}
		}
	}

	public void addItemsAndRefresh(List<Banner> its) {
		if (its != null) {
			if (bannerItems == null) {
				bannerItems = new ArrayList<Banner>();
			}
			bannerItems.addAll(its);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	// More than one banner pages endlessly; positions wrap around the list.
	@Override
	public int getCount() {
		// Null or empty lists give 0 pages and a single banner gives 1; with two or more,
		// Integer.MAX_VALUE virtual positions are mapped back by modulo in createBannerView.
		return bannerItems == null ? 0
				: (bannerItems.size() == 1 ? 1
						: (bannerItems.size() > 1 ? Integer.MAX_VALUE : 0));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		View view = createBannerView(position);
		((ViewPager) container).addView(view, 0);

		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The key returned by instantiateItem is the page view itself, so plain equality matches
		// them.
		return arg0.equals(arg1);
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the ViewPager drop and rebuild every page on
		// notifyDataSetChanged, so new banners or images appear immediately.
		return POSITION_NONE;
	}

	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();

	}

	private View createBannerView(int position) {
		// Inflated with no parent; instantiateItem attaches it to the pager afterwards.
		View view = inflater.inflate(R.layout.banner_item, null);
		RoundRectImageView roundRect = (RoundRectImageView) view
				.findViewById(R.id.banner_item_img);
		// For example, position 8 with 3 banners gives index 2.
		int realIndex = position % bannerItems.size();

		roundRect.setCornerRadius(1);
		// A null entry still yields a page, but it has no image and no click handler.
		boolean hasView = realIndex < bannerItems.size()
				&& bannerItems.get(realIndex) != null;
		if (hasView) {
			Banner bannerItem = bannerItems.get(realIndex);
			loadBannerImage(roundRect, bannerItem.getImg());

			roundRect.setOnClickListener(new BannerClickListener(this,
					bannerItem));
		}
		return view;
	}

	private void loadBannerImage(ImageView imageView, String url) {
		// The URL is stored as the view's tag before the request starts.
		imageView.setTag(url);
		ImageLoadModel.ImageRequest request = ImageLoader.getInstance().loadImage(url,
				new BannerImageCallback(this, imageView), false, false);
		// Held so cancelImageRequests can cancel every pending banner load together.
		imageRequestHolder.add(request);
	}

	public void cancelImageRequests() {
		if (imageRequestHolder != null) {
			imageRequestHolder.cancelAll();
		}
	}

	public interface OnBannerChangeListener {
		void onPageChanged(int position);
	}

	OnBannerChangeListener  listener ;

	public void setOnBannerClickListener(OnBannerChangeListener listener) {
		this.listener = listener;
	}


}
