/*
 * Hosts a WebView that loads a fixed page as soon as the view is inflated, with JavaScript on and
 * page and chrome events sent to helper clients built with this view. Callers pass back navigation
 * through canGoBack and goBack, and call clear when done, after which the WebView is destroyed.
 */
package com.dorvimex.catlive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;

/**
 * 关于我们
 */
public class AboutUsView extends RelativeLayout {

    private LayoutInflater inflater;

    private Context context;

    private View rootView;
    private WebView webView;

    /**
     * Read once in initViews, so assigning it later does not reload the page.
     */
    private String url = "http://www.app-site.example/about/about.html";
    View loadingView;// 加载loading

    public AboutUsView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public AboutUsView(Context context){
        this(context,null);
    }

    /**
     * The suppressions cover the setJavaScriptEnabled call below; no JavaScript interface object
     * is added here.
     */
    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
    private void initViews() {
        rootView = inflater.inflate(R.layout.about_us_view,this);
        loadingView = rootView.findViewById(R.id.default_loading);

        //web
        webView = (WebView) rootView.findViewById(R.id.help_feedback_webView);
        if(url != null){
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new AboutUsWebClient(this));
        webView.setWebChromeClient(new AboutUsChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Stops any load in progress before destroy. After this the WebView must not be used, so
     * canGoBack and goBack are not valid afterwards.
     */
    public void clear() {
        webView.stopLoading();
        webView.destroy();
    }

    /**
     * 是否能回退
     * @return true 能；false 不能
     */
    public boolean canGoBack(){
        return webView.canGoBack();
    }

    /**
     * 回到上一个页面
     */
    public void goBack() {
        webView.goBack();
    }
}
