/*
 * Shows a help page in a WebView with a loading view, and lets the hosting screen step back
 * through its history and tear it down.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;

public class CommentProblemView extends RelativeLayout {

    View loadingView;

    private View rootView;
    private WebView webView;

    private Context context;
    private LayoutInflater inflater;

    private String faqUrl = "http://www.liveapp.example/about/faq.html";

    public CommentProblemView(Context context) {
        this(context, null);
    }

    public CommentProblemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initWebView();
    }

    /**
     * The page load starts as soon as the layout is inflated; client objects built with this view
     * receive the WebView's page and progress events.
     */
    private void initWebView() {
        rootView = inflater.inflate(R.layout.comment_problem_view, this);
        loadingView = rootView.findViewById(R.id.comment_problem_loading);
        webView = (WebView) rootView.findViewById(R.id.comment_problem_webView);

        if (faqUrl != null) {
            webView.loadUrl(faqUrl);
        }

        webView.setWebViewClient(new CommentProblemWebClient(this));
        webView.setWebChromeClient(new CommentProblemChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * canGoBack and goBack delegate to the WebView's own history.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }


    /**
     * Stops and destroys the WebView.
     */
    public void release() {
        webView.stopLoading();
        // A destroyed WebView must not be used again, so canGoBack and goBack are not valid after
        // release.
        webView.destroy();
    }
}
