/*
 * Displays one image, given as a URL in the launching intent, full screen in a zoomable view. The
 * image is requested through the shared ImageLoader, and each request is kept in a local queue. A
 * tap on the surrounding layout, the zoom view's tap listener, or the back key all end the screen
 * through finish. finish cancels queued loads and detaches the click listener before closing with
 * a transition.
 */
package com.dorvimex.catlive.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.view.widget.ZoomImageView;

/**
 * 图片全屏显示页面
 */

public class PhotoFullScreenActivity extends Activity implements View.OnClickListener {

    public static final String EXTRA_PHOTO_URL = "photo_url";
    private ZoomImageView photoView;
    private Intent intent;
    private String photoUrl;
    /**
     * The queue holds every request this screen starts, so that finish can cancel all of them at
     * once.
     */
    private ImageRequestQueue requestQueue = new ImageRequestQueue();
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.photo_fullscreen);
        intent = getIntent();
        photoUrl = intent.getStringExtra(EXTRA_PHOTO_URL);
        initViews();
    }

    private void initViews() {
        layout = (LinearLayout) findViewById(R.id.photo_fullscreen_layout);
        photoView = (ZoomImageView) findViewById(R.id.photo_fullscreen);
        photoView.setTapListener(new PhotoFullScreenTapListener(this));
        loadPhoto(photoView, photoUrl);
        layout.setOnClickListener(this);
    }

    private void loadPhoto(final ImageView view, String photoUrl) {
        // The tag records the URL this view was asked to show. It is set before the load begins.
        view.setTag(photoUrl);
        ImageRequest params = ImageLoader.getInstance().loadImage(photoUrl,
                new PhotoLoadListener(this, view), true, true, null,
                new PhotoDecodeListener(this));
        // A request is only cancellable from finish once it has been added to the queue.
        requestQueue.add(params);
    }

    @Override
    public void onBackPressed() {
        // Back is routed to finish instead of the default handling, so pending loads are cancelled
        // and the transition is applied.
        finish();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void finish() {
        // Loads are cancelled before super.finish, so a late result is not delivered to a closing
        // screen.
        if (requestQueue != null)
            requestQueue.cancelAll();
        if (layout != null) {
            layout.setOnClickListener(null);
        }
        super.finish();
        CommonUtils.applyTransition(this, 1);
    }
}
