/*
 * Animates one gift combo banner. bindGift fills in the sender, avatar, gift image and "X" count,
 * marks the view active and slides it in; updateCount raises the combo while it plays, and further
 * animations pulse the number and float the banner away. The int state records the phase and
 * decides in updateCount whether a new count only updates the gift, bumps the shown total with a
 * pulse, or bumps it silently during exit. Animator listeners and a Handler callback built with
 * this view drive the transitions, and the expiry timer posts a message to that handler after 2.5
 * s.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.model.Gift;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

public class ComboGiftAnimeView extends RelativeLayout {

    /**
     * Durations in milliseconds; AnimatorSet.setDuration applies each one to every child animator.
     */
    private static final int COMBO_DURATION = 400;
    private static final int ENTER_DURATION = 350;
    private static final int EXIT_DURATION = 800;

    /**
     * Phase codes used by state and as handler message codes; IDLE, DEFAULT and RESET share 0, and
     * ENTERING and ENTERED share 1.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_ENTERING = 1;
    private static final int STATE_ENTERED = 1;
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_RESET = 0;

    private static final int STATE_COMBO = 2;
    private static final int STATE_COMBO_COUNTED = 3;
    private static final int STATE_EXITING = 4;

    /**
     * Time before the expiry timer fires; it ticks every 500 ms, but onTick does nothing.
     */
    private static final int COUNTDOWN_MILLIS = 2500;

    View rootView;
    RelativeLayout infoLayout;
    TextView numberText;
    TextView numberBgText;
    private TextView userNameText;
    private TextView userCommentText;
    private RoundRectImageView userAvatar;
    ImageView giftImage;
    /**
     * Receives a gift when its banner is done; the controller supplies it through setListener.
     */
    public interface GiftFinishListener {
        void onGiftDone(Gift gift);
    }

    private AnimatorSet comboAnimator;
    private AnimatorSet exitAnimator;
    GiftFinishListener listener;
    /**
     * Holds every image request started by loadImage so cancelLoading can cancel them together.
     */
    private ImageRequestQueue requestQueue = new ImageRequestQueue();

    private LayoutInflater inflater;
    private Context context;

    Handler handler;
    /**
     * Counts down COUNTDOWN_MILLIS and then posts message code STATE_DEFAULT (0) to handler.
     */
    class ExpireTimer extends CountDownTimer {
        public ExpireTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            handler.sendEmptyMessage(STATE_DEFAULT);
        }
    }
    ExpireTimer expireTimer;

    /**
     * comboCount is the highest combo count seen; totalCount is the number shown after the X,
     * raised by one per accepted update once a pulse has counted.
     */
    Gift gift;
    int comboCount = 0;
    int totalCount = 0;
    int state = STATE_IDLE;

    /**
     * Set true in bindGift; the controller routes gifts only to slots that report active.
     */
    boolean active = false;

    public ComboGiftAnimeView(Context context) {
        this(context, null);
    }

    public ComboGiftAnimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initHandler();
        initViews();
    }

    /**
     * new Handler(callback) binds to the Looper of the thread that builds the view; its messages
     * go to ComboGiftHandlerCallback.
     */
    private void initHandler() {
        handler = new Handler(new ComboGiftHandlerCallback(this));
    }

    private void initViews() {
        rootView = inflater.inflate(R.layout.combo_gift_anime_view, this);

        infoLayout = (RelativeLayout) rootView.findViewById(R.id.info_layout);
        numberText = (TextView) rootView.findViewById(R.id.number);
        numberBgText = (TextView) rootView.findViewById(R.id.number_bg);
        giftImage = (ImageView) rootView.findViewById(R.id.gift_img);
        userNameText = (TextView) rootView.findViewById(R.id.user_name);
        userAvatar = (RoundRectImageView) rootView.findViewById(R.id.user_img);
        userCommentText = (TextView) rootView.findViewById(R.id.user_comment);

        userAvatar.setCornerRadius(0);
        // Starts hidden; bindGift makes it visible.
        rootView.setVisibility(View.INVISIBLE);

        expireTimer = new ExpireTimer(COUNTDOWN_MILLIS, 500);
    }


    /**
     * Counts are taken from the gift as passed, and the number shown is the show count, not the
     * combo count. Example: combo 5 with show count 1 displays X1.
     */
    public void bindGift(Gift g) {
        rootView.setVisibility(View.VISIBLE);
        gift = g;
        loadImage(giftImage, gift.getImageUrl(), R.drawable.ic_my_gold);
        loadImage(userAvatar, gift.getUserAvatarUrl(), R.drawable.ic_about);
        userNameText.setText(gift.getSenderName());
        userCommentText.setText(gift.getUserComment());
        comboCount = gift.getComboCount();
        totalCount = gift.getShowCount();
        numberText.setText("X" + totalCount);

        active = true;
        playEnterAnimation();
    }


    /**
     * Counts not above the current combo are ignored. Example in STATE_COMBO_COUNTED with
     * totalCount 3: updateCount(8) sets comboCount to 8 and totalCount to 4, shows X4 and pulses
     * again, so the display advances by one per call however large the jump.
     */
    public void updateCount(int count) {
        if (comboCount < count) {
            comboCount = count;

            switch (state) {
                // While idle or entering, only the gift records the new combo; the display is left
                // alone.
                case STATE_IDLE:
                case STATE_ENTERING:
                    gift.setComboCount(comboCount);
                    break;
                // A pulse is already running, so the timer is stopped and only the combo is
                // stored.
                case STATE_COMBO:
                    expireTimer.cancel();
                    gift.setComboCount(comboCount);
                    break;
                case STATE_COMBO_COUNTED:
                    expireTimer.cancel();
                    gift.setComboCount(comboCount);
                    totalCount++;
                    numberText.setText("X" + totalCount);
                    gift.setShowCount(totalCount);
                    playComboAnimation();
                    break;
                // During exit the total still grows by one on screen, but no pulse runs and the
                // timer is left alone.
                case STATE_EXITING:
                    gift.setComboCount(comboCount);
                    totalCount++;
                    numberText.setText("X" + totalCount);
                    gift.setShowCount(totalCount);
                    break;
            }
        }
    }

    /**
     * offset is the negative width of infoLayout, so the bar starts fully off the left edge;
     * before layout getWidth() is 0 and the slide covers no distance.
     */
    private void playEnterAnimation() {
        state = STATE_ENTERING;

        float offset = -infoLayout.getWidth();
        infoLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        numberText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        numberBgText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        giftImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        ObjectAnimator comboEnter = ObjectAnimator.ofFloat(infoLayout, "translationX", offset, 0);

        // giftOut holds the gift image at the offset for the first 350 ms while the bar slides in,
        // then giftIn slides it to 0 over the next 350 ms, so entry lasts 700 ms.
        ObjectAnimator giftOut = ObjectAnimator.ofFloat(giftImage, "translationX", offset, offset);
        ObjectAnimator giftIn = ObjectAnimator.ofFloat(giftImage, "translationX", offset, 0);

        // Keeps both number views transparent through the entrance; the combo pulse later raises
        // their alpha.
        ObjectAnimator fadeInCountNumber = ObjectAnimator.ofFloat(numberText, "alpha", 0, 0);
        ObjectAnimator fadeInCountBgNumber = ObjectAnimator.ofFloat(numberBgText, "alpha", 0, 0);

        AnimatorSet set = new AnimatorSet();
        set.play(comboEnter).with(fadeInCountNumber).with(fadeInCountBgNumber).with(giftOut).before(giftIn);
        set.setDuration(ENTER_DURATION);
        set.start();
        // End events of the whole set go to ComboGiftEndListener.
        set.addListener(new ComboGiftEndListener(this));
    }

    /**
     * The nine keyframes over 400 ms are 50 ms apart. The number shrinks from 2.5x to 1x by 150 ms
     * and holds, while its background stays at 0.4x until 100 ms, grows to 1x by 250 ms and fades
     * in across the full 400 ms.
     */
    public void playComboAnimation() {
        state = STATE_COMBO;
        numberText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        numberBgText.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        ObjectAnimator scaleXNumber = ObjectAnimator.ofFloat(numberText, "scaleX", 2.5f, 2f, 1.5f, 1, 1, 1, 1, 1, 1);
        ObjectAnimator scaleYNumber = ObjectAnimator.ofFloat(numberText, "scaleY", 2.5f, 2f, 1.5f, 1, 1, 1, 1, 1, 1);

        ObjectAnimator scaleXBg = ObjectAnimator.ofFloat(numberBgText, "scaleX", 0.4f, 0.4f, 0.4f, 0.6f, 0.8f, 1, 1, 1, 1);
        ObjectAnimator scaleYBg = ObjectAnimator.ofFloat(numberBgText, "scaleY", 0.4f, 0.4f, 0.4f, 0.6f, 0.8f, 1, 1, 1, 1);
        ObjectAnimator fadeBg = ObjectAnimator.ofFloat(numberBgText, "alpha", 0, 0.2f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1);
        // Makes the number fully opaque for the pulse, since the entrance left it at alpha 0.
        ObjectAnimator fadeNumber = ObjectAnimator.ofFloat(numberText, "alpha", 1, 1);

        comboAnimator = new AnimatorSet();
        comboAnimator.play(scaleXNumber).with(scaleYNumber).with(scaleXBg).with(scaleYBg).with(fadeBg).with(fadeNumber);
        comboAnimator.setDuration(COMBO_DURATION);
        comboAnimator.start();

        // The count listener is on scaleYNumber alone, so it follows that animator and not the
        // set.
        scaleYNumber.addListener(new ComboGiftCountListener(this));
    }

    /**
     * Moves every part 80 px up while fading it to alpha 0 over 800 ms; the end goes to
     * ComboGiftResetListener.
     */
    public void playExitAnimation() {
        state = STATE_EXITING;

        infoLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        numberText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        numberBgText.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        giftImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        int offset = 80;

        ObjectAnimator infoTY = ObjectAnimator.ofFloat(infoLayout, "translationY", 0, -offset);
        ObjectAnimator numberTY = ObjectAnimator.ofFloat(numberText, "translationY", 0, -offset);
        ObjectAnimator numberBgTY = ObjectAnimator.ofFloat(numberBgText, "translationY", 0, -offset);
        ObjectAnimator giftTY = ObjectAnimator.ofFloat(giftImage, "translationY", 0, -offset);
        ObjectAnimator infoFade = ObjectAnimator.ofFloat(infoLayout, "alpha", 1, 0);
        ObjectAnimator numberFade = ObjectAnimator.ofFloat(numberText, "alpha", 1, 0);
        ObjectAnimator numberBgFade = ObjectAnimator.ofFloat(numberBgText, "alpha", 1, 0);
        ObjectAnimator giftFade = ObjectAnimator.ofFloat(giftImage, "alpha", 1, 0);

        exitAnimator = new AnimatorSet();
        exitAnimator.play(infoTY).with(numberTY).with(numberBgTY).with(giftTY).with(infoFade).with(numberFade).with(numberBgFade).with(giftFade);
        exitAnimator.setDuration(EXIT_DURATION);
        exitAnimator.start();

        exitAnimator.addListener(new ComboGiftResetListener(this));
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Compares combo keys; gift is null until the first bindGift, so callers check isActive()
     * first, as the controller does.
     */
    public boolean isSameGift(Gift g) {
        return (g != null && (g.getComboKey().equals(gift.getComboKey())));
    }


    /**
     * The URL is stored as the view's tag before the request starts, and the placeholder resource
     * goes to the callback along with the view.
     */
    private void loadImage(ImageView imageView, String url, int defaultImage) {
        imageView.setTag(url);

        ImageRequest request = ImageLoader.getInstance().loadImage(url, new ImageLoadCallback(this, imageView, defaultImage), true, false);
        requestQueue.add(request);
    }


    /**
     * Cancels every request queued by loadImage.
     */
    public void cancelLoading() {
        if (requestQueue != null) {
            requestQueue.cancelAll();
        }
    }


    public void setListener(GiftFinishListener listener) {
        this.listener = listener;
    }
}
