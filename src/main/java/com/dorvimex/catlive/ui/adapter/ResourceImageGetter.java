/*
 * Reads an img src written by formatMessageWithIcon as a drawable resource id and sizes that
 * drawable to a 21 by 19 dp box. A src that is not an integer makes parseInt throw
 * NumberFormatException.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.dorvimex.catlive.utils.ScreenUtils;

class ResourceImageGetter implements Html.ImageGetter {
    final ChatMessageAdapter adapter;

    ResourceImageGetter(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String url) {
        int id = Integer.parseInt(url);
        Drawable d = adapter.context.getResources().getDrawable(id);
        d.setBounds(0, 0, ScreenUtils.dpToPx(21.0F), ScreenUtils.dpToPx(19.0F));
        return d;
    }
}
