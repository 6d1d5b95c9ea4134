/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded back into the view
 * that asked for it.
 */
package com.dorvimex.catlive.ui.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 评论问题webview
 */
class CommentProblemWebClient extends WebViewClient {

    final CommentProblemView commentView;

    CommentProblemWebClient(CommentProblemView commentView) {
        this.commentView = commentView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the host handled the URL, so it does not load it again
        // itself.
        return true;
    }
}
