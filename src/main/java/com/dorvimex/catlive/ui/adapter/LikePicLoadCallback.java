/*
 * Finishes a like-picture chat line. When the picture arrives and the row still holds its URL, the
 * line is rebuilt with the name, the content and the picture inline.
 */
package com.dorvimex.catlive.ui.adapter;

import android.graphics.Bitmap;
import android.text.Html;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.model.ChatMessage;

class LikePicLoadCallback implements ImageLoadModel.ImageLoadListener {

    final TextView textView;
    final ChatMessage msg;
    final String url;
    final ChatMessageAdapter adapter;

    LikePicLoadCallback(ChatMessageAdapter adapter, TextView textView, ChatMessage msg, String url) {
        this.adapter = adapter;
        this.textView = textView;
        this.msg = msg;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onResponse(ImageLoadModel.ImageRequest imageRequest, boolean isImmediate) {
        // A recycled row whose tag now holds another picture URL is left alone.
        if (!imageRequest.getUrl().equals(textView.getTag())) {
            return;
        }
        // A null bitmap, like an error, leaves the row text unchanged. On success the line is
        // rebuilt from the captured message and URL, and the bitmap is supplied through a
        // BitmapImageGetter.
        Bitmap bitmap = imageRequest.getBitmap();
        if(bitmap != null) {
            textView.setText(Html.fromHtml(adapter.formatMessageWithImage(msg.getFromUserBean().getName() + ":",
                    msg.getContent(), url), adapter.createBitmapImageGetter(bitmap), null));
        }
    }
}
