/*
 * Opens a web page for a tapped banner, passing the banner's comment and URL to
 * ActivityLauncher.startWebView with the adapter's context.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;

import com.dorvimex.catlive.model.Banner;
import com.dorvimex.catlive.utils.ActivityLauncher;

class BannerClickListener implements View.OnClickListener {
    final Banner banner;
    final BannerPagerAdapter adapter;

    BannerClickListener(BannerPagerAdapter adapter, Banner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startWebView(adapter.context, banner.getComment(), banner.getUrl());
    }
}
