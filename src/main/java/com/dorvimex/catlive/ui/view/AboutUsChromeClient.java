/*
 * Hides the about-us view's loading indicator once the WebView reports that the page has fully
 * loaded, by setting that view's loadingView to GONE.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * about us webview chrome client
 */
class AboutUsChromeClient extends WebChromeClient {

    final AboutUsView aboutUsView;

    AboutUsChromeClient(AboutUsView aboutUsView) {
        this.aboutUsView = aboutUsView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress values below 100 change nothing, so the indicator stays up until loading
        // completes.
        if (newProgress == 100) {
            aboutUsView.loadingView.setVisibility(View.GONE);
        }
    }
}
