package com.dorvimex.catlive.clip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.base.AppConstants;
import com.dorvimex.catlive.view.widget.ZoomImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Square crop of a picture. The picture (Uri extra "clip_picture_uri_key") is moved and zoomed
 * under ClipView's frame; "sure" saves what the frame shows as CROP_DIR/clip.jpg and returns
 * RESULT_OK with that file's Uri as the data. Back returns RESULT_CANCELED.
 */
public class ClipPictureActivity extends Activity implements View.OnClickListener {

    public static final String EXTRA_PICTURE_URI = "clip_picture_uri_key";

    private ZoomImageView pictureView;
    private ClipView clipView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.clip_picture_layout);
        pictureView = (ZoomImageView) findViewById(R.id.show_clip_pic);
        clipView = (ClipView) findViewById(R.id.clip_view);
        findViewById(R.id.sure).setOnClickListener(this);

        Bitmap picture = decode((Uri) getIntent().getParcelableExtra(EXTRA_PICTURE_URI));
        if (picture == null) {
            finish();
            return;
        }
        pictureView.setImageBitmap(picture);
    }

    @Override
    public void onClick(View v) {
        File file = new File(AppConstants.StoragePaths.CROP_DIR, "clip.jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            clip().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }

    /**
     * Draws the picture view, as shown, into a bitmap of the frame's square.
     */
    private Bitmap clip() {
        Rect frame = clipView.getClipRect();
        Bitmap clip = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clip);
        canvas.translate(pictureView.getLeft() - clipView.getLeft() - frame.left,
                pictureView.getTop() - clipView.getTop() - frame.top);
        pictureView.draw(canvas);
        return clip;
    }

    /**
     * Decodes the picture halved as often as needed to keep its longer side within twice the
     * screen width. Null if it cannot be read.
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int maxSide = 2 * getResources().getDisplayMetrics().widthPixels;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
