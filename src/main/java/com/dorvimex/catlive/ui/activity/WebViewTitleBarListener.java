/*
 * Back click on WebViewActivity's title bar; it calls finish, where the other screens' listeners
 * call goBack.
 */
package com.dorvimex.catlive.ui.activity;

import com.dorvimex.catlive.ui.base.TitleBar;

class WebViewTitleBarListener implements TitleBar.BackClickListener {
    final WebViewActivity activity;

    WebViewTitleBarListener(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }
}
