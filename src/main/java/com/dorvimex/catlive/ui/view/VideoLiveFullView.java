/*
 * Full-screen overlay for live video with an exit button. Every touch is passed both to the base
 * class and to a GestureDetector driven by VideoLiveFlingListener, and the exit button reports to
 * an optional Listener.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;

/**
 * 显示全屏的自定义view
 */
public class VideoLiveFullView extends RelativeLayout implements View.OnClickListener {
    private static final int HIDE_DELAY = 2 * 60;
    // 视图成员
    private View rootView;
    private Button exitButton;
    // 功能成员
    private LayoutInflater inflater;
    private GestureDetector gestureDetector;


    /**
     * All three constructors run the same setup, so the views and the gesture detector exist
     * whichever constructor creates the view.
     */
    public VideoLiveFullView(Context context) {
        super(context);
        initView(context);
        initGesture(context);
    }

    public VideoLiveFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initGesture(context);
    }

    public VideoLiveFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initGesture(context);
    }

    private void initView(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout, so rootView is this view itself.
        rootView = inflater.inflate(R.layout.video_live_full_view, this);
        exitButton = (Button) rootView.findViewById(R.id.video_live_full_exit);
        exitButton.setOnClickListener(this);
    }

    private void initGesture(Context context) {
        gestureDetector = new GestureDetector(context, new VideoLiveFlingListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch sequence, so the later move and up events keep
        // arriving here and the detector sees whole gestures. The base class result is ignored.
        super.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_live_full_exit:
                // A click before setListener does nothing.
                if (listener != null) {
                    listener.onExitClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Package-private, unlike the other fields, so code in this package can reach it; null until
     * setListener.
     */
    Listener listener;

    public interface Listener {
        void onFling();

        void onExitClick();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
