/*
 * Resizes the banner's ViewPager to the height reported for each new page, e.g. 300 px, by
 * rewriting its FrameLayout params, so the pager must sit inside a FrameLayout.
 */
package com.dorvimex.catlive.ui.view;

import android.widget.FrameLayout;

import com.dorvimex.catlive.ui.adapter.BannerPagerAdapter;

class BannerHeightListener implements BannerPagerAdapter.OnBannerChangeListener{
	final BannerView bannerView;
	
	BannerHeightListener(BannerView bannerView){
		this.bannerView = bannerView;
	}
	@Override
	public void onPageChanged(int newHeight) {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bannerView.viewPager.getLayoutParams();
		lp.height = newHeight;
		bannerView.viewPager.setLayoutParams(lp);
	}
}
