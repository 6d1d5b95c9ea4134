/*
 * Provides the three fixed tabs of a ViewPager: ConcernLiveView at position 0, LiveListView at 1
 * and DiscoverListView at 2. Each view is created on first request and then cached, so destroying
 * a page only detaches it and the same instance comes back later. releaseAll, reloadAll and the
 * banner pause and resume calls reach only the views that exist. Page changes and banner clicks go
 * to the one OnPageListener.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.ui.view.ConcernLiveView;
import com.dorvimex.catlive.ui.view.DiscoverListView;
import com.dorvimex.catlive.ui.view.LiveListView;

public class LiveTabPagerAdapter extends PagerAdapter {

	private LayoutInflater inflater;
    private Context context;
    private LiveListView liveListView;
    private DiscoverListView discoverView;
    private ConcernLiveView concernView;
	OnPageListener listener;
	private Handler handler;

	/**
	 * Forwards the page index to the listener and does nothing when none is set.
	 */
	public void onPageSelected(int pageIndex) {
		if (listener != null) listener.onPageChanged(pageIndex);
	}

	public interface OnPageListener {

		public void onPageChanged(int pageIndex);
		public void onLiveItemClicked(RoomBannerResponse banner);
	}
	
	public LiveTabPagerAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// Always 3. instantiateItem maps positions 0 to 2 to the three views and falls back to the
		// live view for any other position.
		return 3;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; the cached instance is kept so instantiateItem can add it again.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		if(position == 0) {
			view = getConcernView();
		} else if(position == 1) {
            view = getLiveView();
        } else if(position == 2) {
            view = getDiscoverView();
        } else {
            view = getLiveView();
        }

		// view is never null here, since each getter creates its view. A cached view that was
		// still attached would make addView throw, so this depends on destroyItem having removed
		// it first.
		if(view != null) container.addView(view);
		return view;
	}

    private View getConcernView() {
		if(concernView == null) {
			concernView = new ConcernLiveView(this.context);
		}
		return concernView;
	}

	private View getLiveView() {
		if(liveListView == null) {
			liveListView = new LiveListView(this.context);
			// The banner listener is attached once, when the live view is created.
			liveListView.setBannerListener(new LiveTabListItemListener(this));
		}
		return liveListView;
	}

	private View getDiscoverView() {
		if(discoverView == null) {
			discoverView = new DiscoverListView(this.context);
		}
		return discoverView;
	}

	public void releaseAll() {
		if(liveListView != null) liveListView.release();
		if(discoverView != null) discoverView.release();
		if(concernView != null) concernView.release();
	}

	public void setPageListener(OnPageListener listener) {
		this.listener = listener;
	}

	/**
	 * DiscoverListView is not reloaded here, and ConcernLiveView only refreshes its top.
	 */
	public void reloadAll() {
		if(liveListView != null) liveListView.reloadAll();
		if(concernView != null) concernView.refreshTop();
	}

	public void pauseBanner() {
		if(liveListView != null) liveListView.pauseBanner();
	}

	public void resumeBanner() {
		if(liveListView != null) liveListView.resumeBanner();
	}
}
