/*
 * Scrolls chat messages across the screen in two lanes, each a DanmuItem moved by a translationX
 * animation. addDanmu starts a message on an idle lane or queues it. firstBusy and secondBusy mark
 * lanes in use, and end listeners built with this view receive the lane animations' end events.
 * drainPending starts the next queued message on whichever lane is free, trying the first lane
 * before the second.
 */
package com.dorvimex.catlive.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.ChatMessage;
import com.dorvimex.catlive.ui.itemview.DanmuItem;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DanmuControlView extends LinearLayout {

    private static final int SCROLL_DURATION = 5000;

    private View rootView;
    DanmuItem firstItem;
    DanmuItem secondItem;

    /**
     * FIFO of messages waiting for a free lane.
     */
    private List<ChatMessage> pendingDanmus;

    private Context context;
    private LayoutInflater inflater;

    private ObjectAnimator firstAnimator;
    private ObjectAnimator secondAnimator;

    private int screenWidth;
    /**
     * Set true when a lane starts; no method in this class sets them back to false.
     */
    boolean firstBusy = false;
    boolean secondBusy = false;

    public DanmuControlView(Context context) {
        this(context, null);
    }

    public DanmuControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public DanmuControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        rootView = inflater.inflate(R.layout.danmu_control_view, this);
        firstItem = (DanmuItem) rootView.findViewById(R.id.danmu_item_1);
        secondItem = (DanmuItem) rootView.findViewById(R.id.danmu_item_2);

        // Lane width is set in code rather than taken from the layout.
        ViewGroup.LayoutParams lp = firstItem.getLayoutParams();
        // Each lane is 100 times dpToPx(15) wide; if that returns 30, the lane is 3000 px.
        lp.width = ScreenUtils.dpToPx(15f) * 100;
        firstItem.setLayoutParams(lp);

        lp = secondItem.getLayoutParams();
        lp.width = ScreenUtils.dpToPx(15f) * 100;
        secondItem.setLayoutParams(lp);

        // Start position of every scroll: a lane begins at the right edge of the screen.
        screenWidth = ScreenUtils.getScreenWidth(context);

        // Hidden until first use; startFirst and startSecond make them visible.
        firstItem.setVisibility(View.GONE);
        secondItem.setVisibility(View.GONE);
        pendingDanmus = new ArrayList<ChatMessage>();
    }

    /**
     * A message starts directly only when the queue is empty, so a new message never overtakes
     * waiting ones even when a lane is free. Null messages are dropped.
     */
    public void addDanmu(ChatMessage message) {
        if (message != null) {
            if (!firstBusy && pendingDanmus.size() <= 0) {
                firstItem.bindMessage(message);
                startFirst();
            } else if (!secondBusy && pendingDanmus.size() <= 0) {
                secondItem.bindMessage(message);
                startSecond();
            } else {
                pendingDanmus.add(message);
            }
        }
    }

    /**
     * Starts at most one queued message per call, on the first lane if it is free, else on the
     * second; with both busy the queue is untouched.
     */
    final void drainPending() {
        if ( pendingDanmus.size() > 0 && !firstBusy) {
            ChatMessage message = pendingDanmus.get(0);
            pendingDanmus.remove(0);
            firstItem.bindMessage(message);
            startFirst();
        } else if ( pendingDanmus.size() > 0 && !secondBusy) {
            ChatMessage message = pendingDanmus.get(0);
            pendingDanmus.remove(0);
            secondItem.bindMessage(message);
            startSecond();
        }
    }

    /**
     * Moves the lane from screenWidth to minus the content width in 5000 ms at constant speed, so
     * longer text moves faster. Example: a 1080 px screen and 420 px of content travel 1500 px,
     * 300 px per second.
     */
    private void startFirst() {
        firstBusy = true;
        if (firstItem.getVisibility() == View.GONE) {
            firstItem.setVisibility(View.VISIBLE);
        }

        float fromX = screenWidth;
        float toX = -firstItem.getContentWidth();

        firstAnimator = ObjectAnimator.ofFloat(firstItem, "translationX", fromX, toX);
        firstAnimator.setInterpolator(new LinearInterpolator());
        firstAnimator.setRepeatMode(ObjectAnimator.RESTART);
        firstAnimator.setDuration(SCROLL_DURATION);
        firstAnimator.start();
        firstAnimator.addListener(new DanmuPanelAnimEndListener(this));
    }

    /**
     * Same as startFirst for the second lane, with its own end listener.
     */
    private void startSecond() {
        secondBusy = true;
        if (secondItem.getVisibility() == View.GONE) {
            secondItem.setVisibility(View.VISIBLE);
        }

        float fromX = screenWidth;
        float toX = -secondItem.getContentWidth();

        secondAnimator = ObjectAnimator.ofFloat(secondItem, "translationX", fromX, toX);
        secondAnimator.setInterpolator(new LinearInterpolator());
        secondAnimator.setRepeatMode(ObjectAnimator.RESTART);
        secondAnimator.setDuration(SCROLL_DURATION);
        secondAnimator.start();
        secondAnimator.addListener(new DanmuButtonAnimEndListener(this));
    }

    /**
     * Cancels pending loads in both items; running animators are not stopped here.
     */
    public void release() {
        if (secondItem != null) {
            secondItem.cancelLoad();
        }

        if (firstItem != null) {
            firstItem.cancelLoad();
        }
    }
}
