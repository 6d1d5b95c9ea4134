/*
 * Shows a paged carousel of banners with a row of indicator dots and a timed auto-advance. The
 * three-argument constructor does the full setup: it stores the list, creates the Handler,
 * inflates the pager and adapter, builds one dot per banner, highlights the first dot and
 * schedules the first auto-scroll. The other constructors only inflate and set up the adapter, and
 * leave the handler and dots unset. The ViewPager reports page changes through onPageSelected,
 * which moves the highlighted dot, and release drops the adapter's image requests, the dot row and
 * any pending scroll work.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.Banner;
import com.dorvimex.catlive.ui.adapter.BannerPagerAdapter;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播视图
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener,View.OnTouchListener{


    /**
     * Milliseconds between scheduling and the auto-scroll task running, passed to postDelayed.
     */
    private static final int AUTO_SCROLL_DELAY = 3000;

    protected View rootView;
    ViewPager viewPager;
    private LinearLayout pointLayout;// 点布局

    private List<ImageView> dotViews;// 点
    private BannerPagerAdapter adapter;

    private Context context;
    private LayoutInflater inflater;
    List<Banner> banners;
    private View bannerItemView;

    /**
     * Last page index reported by onPageSelected; it can exceed the dot count, which is why dots
     * are picked by modulo.
     */
    int currentPosition = 0;
    Handler handler;
    Runnable autoScrollTask;// 自动轮播任务

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initViews();
    }

    public BannerView(Context context, AttributeSet attrs, List<Banner> banners) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.banners = banners;
        this.initHandler();
        this.initViews();
        this.initDots();
        this.selectDot(0);
        this.startAutoScroll();
    }

    public BannerView(Context context){
        this(context, null);
    }


    /**
     * 初始化handler
     */
    private void initHandler(){
        handler = new Handler(new BannerHandlerCallback(this));
    }

    /**
     * Returns 0 when no list was given.
     */
    public int getBannerCount(){
        if(this.banners != null && this.banners.size() >= 0){
            return this.banners.size();
        }
        return 0;
    }

    /**
     * 多于一页时延迟开始自动轮播
     */
    public void startAutoScroll(){
        // With zero or one page there is nothing to scroll to, so nothing is posted.
        if(this.adapter.getCount() > 1){
            // The task is created lazily and then reused, so stopAutoScroll can remove the exact
            // instance that was posted.
            if(this.autoScrollTask == null){
                this.autoScrollTask = new BannerAutoScrollTask(this);
            }
            // The handler is null when the two-argument constructor was used, so in that case no
            // scroll is posted.
            if(handler != null){
                handler.postDelayed(this.autoScrollTask, AUTO_SCROLL_DELAY);
            }
        }
    }

    public void stopAutoScroll(){
        if(handler != null){
            // Clears both plain messages with what == 0 and the posted task, so no scroll fires
            // after stopping.
            handler.removeMessages(0);
            if(autoScrollTask != null){
                handler.removeCallbacks(autoScrollTask);
            }
        }
    }

    private void initViews(){
        rootView = inflater.inflate(R.layout.banner_view, this);

        viewPager = (ViewPager) rootView.findViewById(R.id.banner_viewpager);
        pointLayout = (LinearLayout) rootView.findViewById(R.id.banner_point);
        bannerItemView = rootView.findViewById(R.id.banner_view_item);

        viewPager.setOnPageChangeListener(this);
        viewPager.setOnTouchListener(this);

        // The adapter receives whatever banners holds at this point; the three-argument
        // constructor assigns the list before calling initViews, so the list reaches the adapter.
        if(adapter == null){
            adapter = new BannerPagerAdapter(context,banners);
            adapter.setOnBannerClickListener(new BannerHeightListener(this));
        }
        viewPager.setAdapter(adapter);
    }

    public void setItemMargins(int left ,int top,int right,int bottom){
        // LayoutParams here resolves to FrameLayout.LayoutParams, so the item view must sit
        // directly in a FrameLayout.
        LayoutParams params = (LayoutParams) bannerItemView.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        bannerItemView.setLayoutParams(params);
    }

    /**
     * 初始化界面点
     */
    void initDots() {
        // Always replaced with a fresh list, even when banners is null, so selectDot then sees an
        // empty list and returns early.
        this.dotViews = new ArrayList<ImageView>();

        if(this.banners == null){
            return;
        }


        int count = banners.size();

        // A single banner, or none, needs no indicator, so the row is hidden.
        if(count <= 1){
            this.pointLayout.setVisibility(GONE);
        }else{
            this.pointLayout.setVisibility(VISIBLE);
        }

        for(int i=0; i< count; i++){
            ImageView imageView = new ImageView(context);

            //先放着图片
            imageView.setBackgroundResource(R.drawable.dot_unsel);

            // Each dot is 7dp square with 4dp on each side, so it takes 15dp of the row; three
            // banners give a 45dp-wide row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ScreenUtils.dpToPx(7f), ScreenUtils.dpToPx(7f)));
            params.leftMargin = ScreenUtils.dpToPx(4f);
            params.rightMargin = ScreenUtils.dpToPx(4f);
            pointLayout.addView(imageView, params);
            dotViews.add(imageView);

        }

    }

    /**
     * 选择第几个点
     *
     * @param curPos 第几个
     */
    public void selectDot(int curPos) {
        if(dotViews == null || dotViews.isEmpty()){
            return;
        }
        int size = dotViews.size();
        // Resets every dot first, so exactly one stays selected; curPos must be below the dot
        // count.
        for(int i=0; i<size; i++){
            ImageView imageView = dotViews.get(i);
            imageView.setImageResource(R.drawable.dot_unsel);
        }
        ImageView imageView = dotViews.get(curPos);
        imageView.setImageResource(R.drawable.dot_sel);
    }

    /**
     * Must not be followed by startAutoScroll, since adapter is null after this and that call
     * reads adapter.getCount.
     */
    public void release(){
        if(adapter != null){
            adapter.cancelImageRequests();
            adapter = null;
        }
        if(pointLayout != null){
            pointLayout.removeAllViews();
            pointLayout = null;
        }
        if(handler != null){
            stopAutoScroll();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        // Maps a page index onto the dots; for example, position 7 with 3 dots selects dot 1.
        selectDot(position % dotViews.size());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the ViewPager's own paging.
        return false;
    }

    /**
     * Compares the two lists by their Gson JSON text, so the order and every serialized field must
     * match; returns false when no list is held yet.
     */
    public boolean isSameBanners(List<Banner> banners){
        if(this.banners == null){
            return false;
        }
        Gson gson = new Gson();
        String bannersJson = gson.toJson(banners);
        String currentJson = gson.toJson(this.banners);
        return bannersJson.equals(currentJson);
    }
}
