/*
 * Keeps link navigation inside the WebView shown by AboutUsView by loading every URL the page
 * tries to open back into that same WebView.
 */
package com.dorvimex.catlive.ui.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AboutUsWebClient extends WebViewClient {
    /**
     * 包含有AboutUsView的引用
     */
    final AboutUsView aboutUsView;

    /**
     * 使用AboutUsWebClient必须传递AboutUsView实例
     *
     * @param aboutUsView aboutUsView实例
     */
    AboutUsWebClient(AboutUsView aboutUsView) {
        this.aboutUsView = aboutUsView;
    }

    /**
     * 在当前WebView中加载要跳转的链接
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true marks the navigation as handled here, so WebView does not also run its
        // default handling.
        return true;
    }
}
