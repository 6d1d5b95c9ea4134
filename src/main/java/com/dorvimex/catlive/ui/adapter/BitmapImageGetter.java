/*
 * Gives the one bitmap it was built with for every img tag in a chat line and ignores the tag's
 * source string. The drawable is sized to a fixed 21 by 19 dp box. ChatMessageAdapter creates it
 * once a like picture has loaded.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.dorvimex.catlive.utils.ScreenUtils;

class BitmapImageGetter implements Html.ImageGetter {
    final Bitmap bitmap;
    final ChatMessageAdapter adapter;

    BitmapImageGetter(ChatMessageAdapter adapter, Bitmap bitmap) {
        this.adapter = adapter;
        this.bitmap = bitmap;
    }

    @Override
    public Drawable getDrawable(String s) {
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, ScreenUtils.dpToPx(21.0F), ScreenUtils.dpToPx(19.0F));
        return drawable;
    }
}
