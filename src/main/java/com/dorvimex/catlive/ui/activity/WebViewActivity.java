/*
 * Shows a page in a WebView, taking the URL and title from the WEB_URL_KEY and ACTIVITY_TITLE_KEY
 * string extras. JavaScript, loading and the in-app client are set up only when a URL is given.
 * Back first walks the WebView history and finishes when there is none; onDestroy stops and
 * destroys the WebView.
 */
package com.dorvimex.catlive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.base.BaseActivity;
import com.dorvimex.catlive.ui.base.TitleBar;

/**
 * 显示webview
 *
 */
public class WebViewActivity extends BaseActivity {

    public static final String WEB_URL_KEY = "webview_url"; // activity加载的url信息
    public static final String ACTIVITY_TITLE_KEY = "activity_title"; // activity标题信息
    private Intent intent;
    private String url, title;
    private WebView webView;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.webview);
        initViews();
    }

    private void initViews() {
        intent = this.getIntent();
        url = intent.getStringExtra(WEB_URL_KEY);
        title = intent.getStringExtra(ACTIVITY_TITLE_KEY);
        titleBar = (TitleBar) findViewById(R.id.webview_action_bar);
        titleBar.setTitle(1001, title);
        titleBar.setBackClickListener(new WebViewTitleBarListener(this));
        webView = (WebView) findViewById(R.id.webview_browser);
        // With no URL the WebView stays blank and keeps its default settings.
        if (url != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
            // BrowserClient loads each clicked link in this same WebView and returns true, so
            // navigation stays inside the activity instead of opening another app.
            webView.setWebViewClient(new BrowserClient());
        }
    }

    @Override
    protected void onDestroy() {
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the WebView has history; otherwise the activity finishes and
        // false lets the default back handling run too.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.finish();
            }
            return false;
        }
    }

    private class BrowserClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true marks the navigation as handled by this
            // view.
            view.loadUrl(url);
            return true;
        }
    }
}
