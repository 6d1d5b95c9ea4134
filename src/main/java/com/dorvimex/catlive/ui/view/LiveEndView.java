/*
 * End-of-live panel. The constructor inflates live_end_view into this view, fills the viewer, like
 * and gift-income texts, and routes both buttons to onClick. When an anchor is given, it also
 * shows the name and level and starts two image loads: the avatar into the round photo through
 * RoundImageLoadCallback, and the big avatar into the background through LiveEndBgImageListener.
 * Each load goes into one request queue so release() can cancel them together. Clicks reach
 * whatever listener setListener last stored.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

/**
 * End-of-live summary: the anchor (blurred avatar behind, round avatar, name, level), viewer and
 * like counts, the gift income, and the follow and finish buttons. Call release() when done.
 */
public class LiveEndView extends RelativeLayout implements View.OnClickListener {

    public interface LiveEndListener {
        void onFinish();

        void onAttention();
    }

    final Context context;
    private LiveEndListener listener;
    /**
     * Holds every load the constructor starts. It is empty when no anchor was given, and cancelAll
     * in release() stops both pictures at once.
     */
    private final ImageLoadModel.ImageRequestQueue requests = new ImageLoadModel.ImageRequestQueue();

    public LiveEndView(Context context, int likeCount, int userCount, int giftFee, UserProfile anchor) {
        super(context);
        this.context = context;
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // every findViewById below searches this view's own children.
        View root = LayoutInflater.from(context).inflate(R.layout.live_end_view, this);
        ((TextView) root.findViewById(R.id.live_end_view_see_num_value)).setText(String.valueOf(userCount));
        ((TextView) root.findViewById(R.id.live_end_view_like_num_value)).setText(String.valueOf(likeCount));
        ((TextView) root.findViewById(R.id.live_end_view_end_title))
                .setText(context.getString(R.string.live_end_cat_gold, giftFee));
        root.findViewById(R.id.live_end_view_attention).setOnClickListener(this);
        root.findViewById(R.id.live_end_view_finish_btn).setOnClickListener(this);

        // Without an anchor, the name, level and both pictures keep the layout's defaults, and no
        // loads are queued.
        if (anchor != null) {
            ((TextView) root.findViewById(R.id.live_end_view_name)).setText(anchor.getName());
            TextView level = (TextView) root.findViewById(R.id.live_end_view_level);
            level.setText(String.valueOf(anchor.getLevel()));
            level.setBackgroundResource(CommonUtils.getLevelBackground(anchor.getLevel()));

            RoundRectImageView photo = (RoundRectImageView) root.findViewById(R.id.live_end_view_photo);
            // The tag is set before the load starts, so even an immediate cached reply finds the
            // URL already there to compare with.
            photo.setTag(anchor.getAvatarUrl());
            requests.add(ImageLoader.getInstance().loadImage(anchor.getAvatarUrl(),
                    new RoundImageLoadCallback(this, photo, R.drawable.default_photo), true, false));

            View background = root.findViewById(R.id.live_end_background_img);
            // LiveEndBgImageListener compares the reply URL with this tag. A reply for any other
            // URL falls back to the plain background colour.
            background.setTag(anchor.getBigAvatarUrl());
            requests.add(ImageLoader.getInstance().loadImage(anchor.getBigAvatarUrl(),
                    new LiveEndBgImageListener(this, background), true, false));
        }
    }

    public void setListener(LiveEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until setListener supplies a listener.
        if (listener == null) {
            return;
        }
        // Only the attention and finish buttons are registered, so every click that is not
        // attention means finish.
        if (v.getId() == R.id.live_end_view_attention) {
            listener.onAttention();
        } else {
            listener.onFinish();
        }
    }

    /**
     * Cancels the avatar loads.
     */
    public void release() {
        requests.cancelAll();
    }
}
