/*
 * Hides the comment-problem view's loading indicator once the hosted WebView reports full
 * progress, using the loadingView of the view passed in.
 */
package com.dorvimex.catlive.ui.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 评论问题webview chrome client
 */
class CommentProblemChromeClient extends WebChromeClient {

    final CommentProblemView commentView;

    CommentProblemChromeClient(CommentProblemView commentView) {
        this.commentView = commentView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only a progress value of exactly 100 hides the indicator; partial progress leaves it
        // visible.
        if (newProgress == 100) {
            commentView.loadingView.setVisibility(View.GONE);
        }
    }
}
