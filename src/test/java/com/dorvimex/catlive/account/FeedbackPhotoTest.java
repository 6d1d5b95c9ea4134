/*
 * Checks feedback and the full-screen photo. Feedback must send its text and phone to the server,
 * then close with a thanks toast. On back, an empty form leaves at once and a filled one asks
 * whether to submit. The photo screen must load the picture at its full width, zoom on a pinch,
 * and close on a tap or on back. The OutOfMemoryAtFullSize shadow makes full-size byte-array
 * decodes throw, so the photo loader's smaller retry can be seen. The touch helpers build
 * MotionEvents by hand: one pointer for a tap, two for a pinch.
 */
package com.dorvimex.catlive.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.ui.activity.FeedBackActivity;
import com.dorvimex.catlive.ui.activity.PhotoFullScreenActivity;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.view.widget.ZoomImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

/** Feedback (FeedBackActivity) and the full-screen photo (PhotoFullScreenActivity). */
public class FeedbackPhotoTest extends AccountTestBase {

    @Test
    public void feedbackIsSentThenThanksAndCloses() {
        String ann = signIn("ann").getUserId();
        FeedBackActivity feedback = open(ActivityLauncher::startFeedBack);
        ((EditText) feedback.findViewById(R.id.feed_back_edit_comment)).setText("more gifts please");
        ((EditText) feedback.findViewById(R.id.feed_back_edit_phone)).setText("13800000000");
        feedback.findViewById(R.id.feed_back_btn).performClick();
        await(feedback::isFinishing);
        assertEquals(string(R.string.feed_back_success), toast());
        // The printed record pins one feedback entry with its comment, user id and phone in that
        // order.
        assertEquals("[[more gifts please" + ann + "13800000000]]", server.feedback().values().toString());
    }

    @Test
    public void backLeavesAtOnceOrWithTextAsksWhetherToSubmit() {
        signIn("ann");
        FeedBackActivity empty = open(ActivityLauncher::startFeedBack);
        // Nothing typed, so back finishes without asking.
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        FeedBackActivity feedback = open(ActivityLauncher::startFeedBack);
        ((EditText) feedback.findViewById(R.id.feed_back_edit_comment)).setText("more gifts please");
        // With text, back opens a dialog and stays open; its confirm button submits, as the send
        // button would.
        feedback.onBackPressed();
        assertFalse(feedback.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_general_view_confirm_btn).performClick();
        await(feedback::isFinishing);
        assertEquals(string(R.string.feed_back_success), toast());
    }

    @Test
    public void photoShowsZoomsAndATapOrBackCloses() throws Exception {
        String url = server.baseUrl() + "/files/img/avatar.png";
        PhotoFullScreenActivity photo = open(from -> ActivityLauncher.startPhotoFullScreen(from, url));
        ZoomImageView view = photo.findViewById(R.id.photo_fullscreen);
        await(() -> loaded(view));
        // Without the shadow the picture decodes at its full width, the same width fullWidth reads
        // straight from the server.
        assertEquals(fullWidth(url), ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // The scale fitted on load, kept to compare against after the pinch.
        float fit = scale(view);
        pinch(view);
        assertTrue(scale(view) > fit);
        tap(view);
        await(photo::isFinishing);

        PhotoFullScreenActivity again = open(from -> ActivityLauncher.startPhotoFullScreen(from, url));
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    @Config(shadows = OutOfMemoryAtFullSize.class)
    public void photoDecoderRetriesSmallerWhenMemoryRunsOut() throws Exception {
        String url = server.baseUrl() + "/files/img/avatar.png";
        PhotoFullScreenActivity photo = open(from -> ActivityLauncher.startPhotoFullScreen(from, url));
        ZoomImageView view = photo.findViewById(R.id.photo_fullscreen);
        await(() -> loaded(view));
        // The first decode runs out of memory and the loader retries at inSampleSize 2, so a
        // picture 200 pixels wide shows at 100.
        assertEquals(fullWidth(url) / 2, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    /** Decoding a byte array at full size runs out of memory; smaller sizes decode. */
    @Implements(BitmapFactory.class)
    public static class OutOfMemoryAtFullSize extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options options) {
            // Android treats a sample size below 1 as 1, so null options and sizes 0 or 1 are all
            // full-size decodes.
            if (options == null || options.inSampleSize < 2) {
                throw new OutOfMemoryError("full size");
            }
            // Smaller requests decode as Robolectric's own BitmapFactory shadow does.
            return ShadowBitmapFactory.decodeByteArray(data, offset, length, options);
        }
    }

    /** Whether the view shows a picture other than the loading placeholder. */
    private static boolean loaded(ZoomImageView view) {
        // The resource id check rules out the placeholder the view shows while loading.
        return view.getDrawable() instanceof BitmapDrawable
                && shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.img_loading_before;
    }

    private static int fullWidth(String url) throws Exception {
        // decodeStream is not overridden by the shadow, so this width is the true full width even
        // in the out-of-memory test.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in).getWidth();
        }
    }

    private static float scale(ZoomImageView view) {
        float[] values = new float[9];
        // The image matrix is 3x3; MSCALE_X is its horizontal scale factor.
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Two fingers moving apart across the middle of the view. */
    private static void pinch(ZoomImageView view) {
        // The fingers start 20 pixels either side of the centre and spread 20 more each way per
        // move. After 5 moves they are 120 out, so the gap grows from 40 to 240.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(touch(t, MotionEvent.ACTION_DOWN, cx - 20, cy, cx, cy, 1));
        // The pointer index, 1 here, must sit in the action's index bits for a second finger going
        // down or up.
        view.onTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                cx - 20, cy, cx + 20, cy, 2));
        for (int i = 1; i <= 5; i++) {
            view.onTouchEvent(touch(t + i * 20, MotionEvent.ACTION_MOVE, cx - 20 - i * 20, cy, cx + 20 + i * 20, cy, 2));
        }
        view.onTouchEvent(touch(t + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                cx - 120, cy, cx + 120, cy, 2));
        // The second finger lifts first, then the first finger ends the gesture alone.
        view.onTouchEvent(touch(t + 140, MotionEvent.ACTION_UP, cx - 120, cy, cx, cy, 1));
    }

    private static void tap(ZoomImageView view) {
        long t = SystemClock.uptimeMillis();
        // Down and up at (50,50), 50 ms apart, with no movement between, so the view sees a tap.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
    }

    private static MotionEvent touch(long t, int action, float x0, float y0, float x1, float y1, int pointers) {
        // pointers is 1 or 2, since xy holds coordinates for two fingers; each pointer's id equals
        // its index.
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        float[][] xy = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[i][0];
            coords[i].y = xy[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Zero meta and button state, precision 1 on both axes, and zero device, edge flags,
        // source and flags.
        return MotionEvent.obtain(t, t, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
