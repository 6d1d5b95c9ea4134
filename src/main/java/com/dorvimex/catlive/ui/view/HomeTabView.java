/*
 * Top tab bar for the home screen over a ViewPager whose pages come from LiveTabPagerAdapter, with
 * tabs follow at index 0, live at 1 and discover at 2. Tapping a title calls selectTab, which
 * tells the adapter of the selection and moves the pager; a swipe reaches the adapter through this
 * view's onPageSelected. pause and start stop and restart the adapter's banners, resume reloads
 * every page, and destroy detaches the pager and then releases the pages. moveImage resizes the
 * tab indicator image and posts a delayed message through a handler whose callback holds this
 * view.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.bean.RoomBannerResponse;
import com.dorvimex.catlive.ui.adapter.LiveTabPagerAdapter;
import com.dorvimex.catlive.utils.Logger;
import com.dorvimex.catlive.utils.ScreenUtils;

public class HomeTabView extends RelativeLayout implements
    ViewPager.OnPageChangeListener, View.OnClickListener {

  public static final int TAB_LIVE = 1;
  public static final int TAB_FOLLOW = 0;
  public static final int TAB_DISCOVER = 2;
  private static final int TAG_ONE = 1;
  private static final int TAG_TWO = 2;
  private static final int TAG_THREE = 3;
  private static final int TAG_FOUR = 4;
  /**
   * Starts on the live tab; the constructor that takes a tab overwrites it only after the pager is
   * already built.
   */
  int currentTab = TAB_LIVE;
  int selectedIndex = TAB_LIVE;
  boolean animating = false;
  int visibleTab = TAB_LIVE;
  int maxWidth = 4;
  private Context context;
  private LayoutInflater inflater;
  private View rootView;
  TextView liveTab;
  TextView followTab;
  TextView discoverTab;
  private ViewPager viewPager = null;
  TabSelectListener listener;
  /**
   * The indicator's layout params, kept so moveImage can change the width and apply the same
   * object again.
   */
  RelativeLayout.LayoutParams imageParams;
  ImageView tabImage;
  private LiveTabPagerAdapter pagerAdapter;
  private boolean enabled = true;
  Handler handler;

  public HomeTabView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    inflater = LayoutInflater.from(context);
    initHandler();
    initViews();
  }

  public HomeTabView(Context context) {
    this(context, null);
  }

  /**
   * The chained constructor has already opened the pager on TAB_LIVE, so the given tab is
   * selected after it.
   */
  public HomeTabView(Context context, int currentTab) {
    this(context, null);
    this.currentTab = currentTab;
    selectTab(currentTab);
  }

  private void initHandler() {
    handler = new Handler(new HomeTabMessageHandler(this));
  }

  private void initViews() {
    rootView = inflater.inflate(R.layout.hot_live_tab_view, this);

    liveTab = (TextView) rootView.findViewById(R.id.hot_live_tab_live_title);
    followTab = (TextView) rootView.findViewById(R.id.hot_live_tab_follow_title);
    discoverTab = (TextView) rootView.findViewById(R.id.hot_live_tab_discover_title);
    tabImage = (ImageView) rootView.findViewById(R.id.hot_live_tab_img);
    imageParams = (RelativeLayout.LayoutParams) tabImage.getLayoutParams();
    viewPager = (ViewPager) rootView.findViewById(R.id.hot_live_tab_view_pager);
    // Registered before the adapter is set, so page changes from then on reach onPageSelected.
    viewPager.setOnPageChangeListener(this);

    liveTab.setOnClickListener(this);
    followTab.setOnClickListener(this);
    discoverTab.setOnClickListener(this);

    // The live tab starts highlighted in pink and the other two titles white, matching the pager's
    // start page.
    liveTab.setTextColor(Color.parseColor("#fa7298"));
    followTab.setTextColor(Color.parseColor("#ffffff"));
    discoverTab.setTextColor(Color.parseColor("#ffffff"));
    // Shifts the indicator right by 64 dp from its laid-out position.
    tabImage.setX(tabImage.getX() + ScreenUtils.dpToPx(64));
    initPager();
  }

  private void initPager() {
    pagerAdapter = new LiveTabPagerAdapter(context);
    pagerAdapter.setPageListener(new TabSwitchListener(this));
    viewPager.setAdapter(pagerAdapter);
    // currentTab still holds TAB_LIVE here, since this runs inside the constructor.
    viewPager.setCurrentItem(currentTab, true);
    // Called directly so the adapter is told the start page even apart from the pager's own
    // listener call.
    onPageSelected(currentTab);
  }

  public void setListener(TabSelectListener listener) {
    this.listener = listener;
  }

  public void resume() {
    if (pagerAdapter != null) {
      pagerAdapter.reloadAll();
    }
  }

  public void selectTab(int index) {
    // The adapter is told of the selection before the pager moves.
    onPageSelected(index);
    viewPager.setCurrentItem(index);
  }

  public void destroy() {
    if (viewPager != null) {
      // The adapter and listener are detached before the pages are released, so the pager stops
      // calling into them.
      viewPager.setAdapter(null);
      viewPager.setOnPageChangeListener(null);
    }

    if (pagerAdapter != null) {
      pagerAdapter.releaseAll();
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.hot_live_tab_live_title:
        selectTab(TAB_LIVE);
        break;
      case R.id.hot_live_tab_follow_title:
        selectTab(TAB_FOLLOW);
        break;
      case R.id.hot_live_tab_discover_title:
        selectTab(TAB_DISCOVER);
        break;
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Logs every scroll step with position, offset fraction and pixel offset.
    Logger.logError("xlt", "arg0 = " + position + " arg1 " + positionOffset +
        " arg2 " + positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int index) {
    if (pagerAdapter != null) {
      pagerAdapter.onPageSelected(index);
    }
  }

  public void pause() {
    if (pagerAdapter != null) {
      pagerAdapter.pauseBanner();
    }
  }

  public void start() {
    if (pagerAdapter != null) {
      pagerAdapter.resumeBanner();
    }
  }

  final void moveImage(int index, int left, int delay) {
    // Half of 64 dp is taken from left, with integer division, and the result is held to at least
    // 64 dp. At a density where 64 dp is 128 px, left 200 gives 136 and left 150 gives 86, which
    // is raised to 128.
    int leftMargin = left - ScreenUtils.dpToPx(64) / 2;
    if (leftMargin < ScreenUtils.dpToPx(64)) {
      leftMargin = ScreenUtils.dpToPx(64);
    }
    // SendMessageRunnable gets this view and the index, and runs after delay milliseconds on this
    // view's handler.
    handler.postDelayed(new SendMessageRunnable(this, index), delay);
    // The value computed above is applied as the indicator's width.
    imageParams.width = leftMargin;
    tabImage.setLayoutParams(imageParams);
  }

  public interface TabSelectListener {
    void onBannerLoaded(RoomBannerResponse selectedBanner);
  }
}
