/*
 * Shows a paged picker of tools and gifts with a gold balance, a send button and a timed
 * repeat-send control, and sends gift, buy and use requests through ApiClient. The constructor
 * stores the lists and runs initViews, which builds giftPages (tool pages first, then gift pages,
 * eight items each) before handing them to GiftPagerAdapter and the ViewPager. Page changes drive
 * the dot indicator and send-button visibility. Taps reported by the adapter go to selectGift or
 * selectTool, which update the shared selectedGift, selectedTool and highlighted grid cell, while
 * onClick checks gold and isSending before requestSendGift. toolPageCount, set while building
 * pages, marks where tool pages end and is read by paging, selection and send-button logic.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.model.GiftPage;
import com.dorvimex.catlive.model.ShopItem;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.adapter.GiftPagerAdapter;
import com.dorvimex.catlive.ui.itemview.GiftGridViewItem;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.PrefsUtil;
import com.dorvimex.catlive.utils.ScreenUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates R.layout.gift_bar into itself and serves as the click listener for its own money,
 * arrow, send, continue, navigation, space and guide views.
 */
public class GiftBarView extends LinearLayout implements View.OnClickListener {
    Context context;
    private View contentView;
    private List<GiftItem> giftList;
    List<ShopItem> toolList;
    UserProfile wallet;
    private ViewPager moreViewPager;
    private GiftPagerAdapter pagerAdapter;
    private LinearLayout pointLayout;
    private List<ImageView> dotViews;
    /**
     * Page size for both gift and tool pages; 20 gifts become pages of 8, 8 and 4.
     */
    private static final int ITEMS_PER_PAGE = 8;
    private List<GiftPage> giftPages;
    /**
     * Holds every prefetch request made by loadImage so cancelImageLoads can cancel them together.
     */
    private ImageRequestQueue imageRequests = new ImageRequestQueue();
    private LayoutInflater inflater;
    private PageChangeListener pageListener = new PageChangeListener();

    /**
     * Number of leading tool pages in giftPages; stays -1 when there are no tools, which turns off
     * the tool-page checks in updateSendButtons and the initial page jump in initViews.
     */
    private int toolPageCount = -1;
    /**
     * Result of the last toggle in selectGift or toggleGiftChoice: true when the tapped gift ended
     * up chosen, which also decides whether the send button is clickable.
     */
    private boolean giftChecked = true;
    /**
     * Grid cells currently drawn with the selected background; the adapter callbacks and
     * selectGift or selectTool move the highlight between cells.
     */
    GiftGridViewItem selectedGiftItem;
    GiftGridViewItem selectedToolItem;
    private ImageView goldArrow;
    TextView moneyText;
    Button sendButton;

    RelativeLayout continueSendLayout;
    TextView continueCountdownText;
    /**
     * Repeat-send timer created in initViews; selectGift, toggleGiftChoice and updateSendButtons
     * cancel it before hiding the continue layout.
     */
    SendCountDownTimer countDownTimer;
    private static final int COUNTDOWN_SECONDS = 30;
    /**
     * Counter shown on the continue button; reset to 30 on each continue tap and lowered by one on
     * each timer tick.
     */
    int remainingSeconds = COUNTDOWN_SECONDS;

    private View continueSendLoadView;
    /**
     * Sequence number sent with each gift: 1 for a fresh send, then incremented per continued
     * send, so three continue taps after a send send 2, 3 and 4.
     */
    private int sendIndex = 1;
    /**
     * Cleared to null on a fresh send and passed to sendGift with every request.
     */
    String continueSendId = null;
    /**
     * Gate for the continue button; requestSendGift clears it, so further continue taps are
     * ignored while it is false.
     */
    boolean canContinueSend = false;

    /**
     * Balance compared against gift and tool prices; taken from the wallet at startup and replaced
     * by setGold.
     */
    int gold;
    Dialog alertDialog;
    Dialog confirmDialog;
    private RelativeLayout navigationLayout;
    private View spaceView;
    GiftItem selectedGift;
    ShopItem selectedTool;
    /**
     * Tool marked in use when the pages were first built; applyTool only sends a use request when
     * selectedTool differs from it.
     */
    ShopItem inUseTool;
    private int roomId;
    private RelativeLayout guideLayout;

    /**
     * Set by setSending; when false and a listener exists, send and continue taps are refused with
     * onSendBlocked and a toast.
     */
    private boolean isSending;

    public GiftBarView(Context context, List<GiftItem> gifts, List<ShopItem> tools,
                       UserProfile wallet, GiftBarListener listener) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        this.wallet = wallet;
        this.giftList = gifts;
        this.toolList = tools;

        // Stored before initViews because initToolPages calls onToolInUse during construction.
        this.listener = listener;

        initViews();
    }

    private void initViews() {
        contentView = inflater.inflate(R.layout.gift_bar, this);

        loadImages();

        // Pages must exist before the adapter is created; building them also sets selectedGift,
        // selectedTool and toolPageCount.
        initGiftPages(true);

        // Size of the longer list, measured after the default tool was added to toolList; it is
        // passed to the adapter and used to size the pager.
        int currentPage = getMaxItemCount();
        moreViewPager = (ViewPager) contentView.findViewById(R.id.bottom_bar_more_viewpager);
        pagerAdapter = new GiftPagerAdapter(context, giftPages, currentPage);
        moreViewPager.setAdapter(pagerAdapter);
        moreViewPager.setOnPageChangeListener(pageListener);
        moreViewPager.setOffscreenPageLimit(5);

        // When no list holds more than four items the pager is reduced to 93 dp high.
        if (currentPage <= 4) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) moreViewPager.getLayoutParams();
            layoutParams.height = ScreenUtils.dpToPx(93.0F);
            moreViewPager.setLayoutParams(layoutParams);
        }

        pagerAdapter.setOnGiftListener(new GiftPagerAdapter.OnGiftActionListener() {
            @Override
            public void onGiftSent(GiftItem gift, GiftGridViewItem view) {
                // Tool cells go through the buy path when not yet bought and otherwise become the
                // selected tool; gift cells toggle their chosen state.
                if (gift.isTool()) {
                    // tools that are not bought yet are offered for purchase first
                    if (gift.getToolBean().getIsBuy() == 0) {
                        if (gift.getToolBean().getPrice() <= gold) {
                            showBuyToolDialog(gift);
                        } else {
                            showGoldDialog(context.getString(R.string.ungold_buytool_tips));
                        }
                    } else {
                        selectTool(gift, view);
                    }
                } else {
                    selectGift(gift, view);
                }
            }

            @Override
            public void onGiftClicked(GiftGridViewItem view) {
                // Records the cell reported by the adapter; selectTool later moves the highlight
                // away from whatever is stored here.
                selectedToolItem = view;
            }

            @Override
            public void onGiftSelected(GiftGridViewItem view) {
                selectedGiftItem = view;
            }
        });

        pointLayout = (LinearLayout) contentView.findViewById(R.id.bottom_bar_more_sel_point);
        // Dots exist only for two or more pages, so selectDot(0) does nothing for a single page.
        createDots();
        selectDot(0);

        goldArrow = (ImageView) contentView.findViewById(R.id.gift_bar_gold_arrow);
        moneyText = (TextView) contentView.findViewById(R.id.gift_bar_money);
        sendButton = (Button) contentView.findViewById(R.id.gift_bar_send);
        continueSendLayout = (RelativeLayout) contentView.findViewById(R.id.gift_bar_continue_send);
        continueCountdownText = (TextView) contentView.findViewById(R.id.gift_bar_continue_countdown);
        continueSendLoadView = contentView.findViewById(R.id.gift_bar_continue_send_load);

        navigationLayout = (RelativeLayout) contentView.findViewById(R.id.bottom_bar_navigation);
        spaceView = contentView.findViewById(R.id.gift_bar_space_view);

        guideLayout = (RelativeLayout) contentView.findViewById(R.id.tool_guide_layout);

        // The gold icon is fixed at 18 dp square and drawn to the right of the balance text.
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_my_gold);
        drawable.setBounds(0, 0, ScreenUtils.dpToPx(18.0F), ScreenUtils.dpToPx(18.0F));
        moneyText.setCompoundDrawables(null, null, drawable, null);

        goldArrow.setOnClickListener(this);
        moneyText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        continueSendLayout.setOnClickListener(this);

        navigationLayout.setOnClickListener(this);
        spaceView.setOnClickListener(this);
        guideLayout.setOnClickListener(this);

        // Without a wallet the balance starts at 0.
        if (wallet != null) {
            gold = wallet.getAmount();
        }

        moneyText.setText("" + gold);
        // Ticks every 100 ms over 4500 ms; onTick ends it early once the visible counter reaches
        // 0.
        countDownTimer = new SendCountDownTimer(4500L, 100L);

        // The loading spinner on the continue button starts at once and keeps turning.
        startRotate(continueSendLoadView);

        // Opens on the first gift page, just after the tool pages; with one tool page that is item
        // 1.
        if (toolPageCount != -1) {
            moreViewPager.setCurrentItem(toolPageCount);
        }

        showGuide();
    }

    @Override
    public void onClick(View v) {
        // Balance and arrow open the income screen; send and continue check gold, then isSending;
        // the space view is forwarded to the listener and the guide overlay dismisses itself.
        switch (v.getId()) {
            case R.id.gift_bar_money:
            case R.id.gift_bar_gold_arrow:
                ActivityLauncher.startMyInCome(context, 0, 0);
                break;
            case R.id.gift_bar_send:
                if (selectedGift != null) {
                    // Insufficient gold offers a recharge dialog instead of sending.
                    if (gold < selectedGift.getPrice()) {
                        showGoldDialog(context.getString(R.string.gold_insufficient_tips));
                    } else {
                        // A send goes ahead only while isSending is true or no listener is set;
                        // otherwise the host is told and a toast is shown.
                        if (!isSending && listener != null) {
                            listener.onSendBlocked();
                            CommonUtils.showToast(context, context.getString(R.string.seed_gift_erorr), Toast.LENGTH_SHORT);
                        } else {
                            requestSendGift(false);
                        }
                    }
                }
                break;
            case R.id.gift_bar_continue_send:
                if (canContinueSend) {
                    if (gold < selectedGift.getPrice()) {
                        showGoldDialog(context.getString(R.string.gold_insufficient_tips));
                    } else {
                        if (!isSending && listener != null) {
                            listener.onSendBlocked();
                            CommonUtils.showToast(context, context.getString(R.string.seed_gift_erorr), Toast.LENGTH_SHORT);
                        } else {
                            // A continued send bumps sendIndex, then the counter restarts at 30
                            // and the timer restarts from its full length.
                            requestSendGift(true);
                            remainingSeconds = COUNTDOWN_SECONDS;
                            continueCountdownText.setText("" + remainingSeconds);
                            countDownTimer.cancel();
                            countDownTimer.start();
                        }
                    }
                }
                break;
            case R.id.gift_bar_space_view:
                if (listener != null) {
                    listener.onSpaceClicked();
                }
                break;
            case R.id.tool_guide_layout:
                hideGuide();
                break;
        }
    }

    /**
     * One 8 dp dot with 4 dp side margins per page, all starting unselected.
     */
    private void createDots() {
        dotViews = new ArrayList<ImageView>();

        if (giftPages != null) {
            int size = giftPages.size();

            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    ImageView image = new ImageView(context);

                    image.setBackgroundResource(R.drawable.dot_unsel);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            new ViewGroup.LayoutParams(ScreenUtils.dpToPx(8.0F), ScreenUtils.dpToPx(8.0F)));
                    layoutParams.leftMargin = ScreenUtils.dpToPx(4.0F);
                    layoutParams.rightMargin = ScreenUtils.dpToPx(4.0F);

                    pointLayout.addView(image, layoutParams);
                    dotViews.add(image);
                }
            }
        }
    }

    /**
     * Resets every dot, then highlights pos; pos must be a valid page index whenever dots exist.
     */
    public void selectDot(int pos) {
        if (dotViews != null && dotViews.size() != 0) {
            for (int i = 0; i < dotViews.size(); i++) {
                dotViews.get(i).setImageResource(R.drawable.dot_unsel);
            }

            dotViews.get(pos).setImageResource(R.drawable.dot_sel);
        }
    }

    /**
     * Page changes move the dot and update send-button visibility; scroll events are ignored.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int arg0) {
            selectDot(arg0);
            updateSendButtons(arg0);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    // tool pages come first; the send buttons are hidden while one of them is shown
    private void updateSendButtons(int pageIndex) {
        // Applies only when tool pages exist. Example: with toolPageCount 1, page 0 hides both
        // send controls, while page 1 shows the send button unless the continue layout is visible.
        if (toolPageCount >= 0) {
            if (pageIndex < toolPageCount) {
                countDownTimer.cancel();
                continueSendLayout.setVisibility(GONE);
                sendButton.setVisibility(GONE);
            } else {
                if (continueSendLayout.getVisibility() == GONE) {
                    sendButton.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Marks the tapped tool in use and every other tool on the tool pages not in use, then moves
     * the highlight and refreshes the adapter; tapping the already selected tool does nothing.
     * selectedTool must be set, which initToolPages does whenever tools exist.
     */
    public void selectTool(GiftItem gift, GiftGridViewItem view) {
        if (gift.getToolBean().getId() != selectedTool.getId()) {
            // Only the first toolPageCount pages hold tools, so gift pages are never touched here.
            for (int i = 0; i < toolPageCount; i++) {
                List<GiftItem> giftItems = giftPages.get(i).getGifts();
                for (int j = 0; j < giftItems.size(); j++) {
                    if (giftItems.get(j).getToolBean().getId() == gift.getToolBean().getId()) {
                        giftItems.get(j).getToolBean().setInUse(1);
                        selectedTool = giftItems.get(j).getToolBean();
                    } else {
                        giftItems.get(j).getToolBean().setInUse(0);
                    }
                }
            }

            // The highlight moves only when a previously highlighted tool cell is known.
            if (selectedToolItem != null) {
                view.bottomBar.setBackgroundResource(R.drawable.gift_gridview_item_selected_bg);
                selectedToolItem.bottomBar.setBackgroundResource(R.drawable.gift_gridview_item_bg);

                selectedToolItem = view;
            }

            pagerAdapter.setGifts(giftPages);
        }
    }

    /**
     * Toggles the tapped gift's chosen state and clears every other gift, then updates highlight,
     * adapter and send button. Tapping the chosen gift again unchooses it and disables sending;
     * tapping another gift chooses it.
     */
    public void selectGift(GiftItem gift, GiftGridViewItem view) {
        // Skips tool pages; with no tools toolPageCount is -1, so scanning starts at 0.
        int startIndex = toolPageCount > 0 ? toolPageCount : 0;

        for (int i = startIndex; i < giftPages.size(); i++) {
            List<GiftItem> giftItems = giftPages.get(i).getGifts();
            for (int j = 0; j < giftItems.size(); j++) {
                if (giftItems.get(j).getId() == gift.getId()) {
                    // Example: a gift that was chosen yields false and is unchosen; one that was
                    // not chosen yields true.
                    giftChecked = !giftItems.get(j).isChoice();
                    giftItems.get(j).setIsChoice(giftChecked);
                } else {
                    giftItems.get(j).setIsChoice(false);
                }
            }
        }

        // Re-tapping the same gift into the chosen state only highlights its cell; any other case
        // swaps the highlight from the old cell when one is known.
        if (selectedGift.getId() == gift.getId() && giftChecked) {
            view.bottomBar.setBackgroundResource(R.drawable.gift_gridview_item_selected_bg);
        } else {
            if (selectedGiftItem != null) {
                view.bottomBar.setBackgroundResource(R.drawable.gift_gridview_item_selected_bg);
                selectedGiftItem.bottomBar.setBackgroundResource(R.drawable.gift_gridview_item_bg);

                selectedGiftItem = view;
            }
        }

        selectedGift = gift;
        pagerAdapter.setGifts(giftPages);

        // A new selection ends any running repeat-send window and brings back the plain send
        // button.
        countDownTimer.cancel();
        continueSendLayout.setVisibility(GONE);
        sendButton.setVisibility(VISIBLE);

        // An unchosen gift leaves the send button visible but unclickable with a different
        // background.
        if (giftChecked) {
            sendButton.setClickable(true);
            sendButton.setBackgroundResource(R.drawable.btn_pink_selector);
        } else {
            sendButton.setClickable(false);
            sendButton.setBackgroundResource(R.drawable.chat_time_bg);
        }
    }

    /**
     * Applies a choice made elsewhere to the source lists instead of the pages, then rebuilds the
     * pages and notifies the adapter. Tools are matched by id and become selectedTool; gifts are
     * matched by name and toggled as in selectGift. Does nothing while there are no pages.
     */
    public void toggleGiftChoice(final GiftItem gift) {
        if (giftPages != null && giftPages.size() > 0) {
            countDownTimer.cancel();
            continueSendLayout.setVisibility(GONE);

            if (gift.isTool()) {
                for (int i = 0; i < toolList.size(); i++) {
                    if (toolList.get(i).getId() == gift.getToolBean().getId()) {
                        toolList.get(i).setInUse(1);
                        selectedTool = toolList.get(i);
                    } else {
                        toolList.get(i).setInUse(0);
                    }
                }
            } else {
                for (int i = 0; i < giftList.size(); i++) {
                    if (giftList.get(i).getName().equals(gift.getName())) {
                        giftChecked = !giftList.get(i).isChoice();
                        giftList.get(i).setIsChoice(giftChecked);
                    } else {
                        giftList.get(i).setIsChoice(false);
                    }
                }

                sendButton.setVisibility(VISIBLE);

                if (giftChecked) {
                    sendButton.setClickable(true);
                    sendButton.setBackgroundResource(R.drawable.btn_pink_selector);
                } else {
                    sendButton.setClickable(false);
                    sendButton.setBackgroundResource(R.drawable.chat_time_bg);
                }
            }

            // Rebuilds with isFirst false, so the first gift is not re-chosen and the default tool
            // is not added again.
            initGiftPages(false);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits giftList into pages of up to eight, then prepends tool pages. On the first build the
     * first gift is chosen and becomes selectedGift. Example: 20 gifts give 20 % 8 = 4, so 3 pages
     * of 8, 8 and 4; 16 gifts give 2 full pages; 5 give 1.
     */
    private void initGiftPages(boolean isFirst) {
        // A fresh list replaces the old pages on every call.
        giftPages = new ArrayList<GiftPage>();

        if (giftList != null && giftList.size() > 0) {
            int more_count;

            if (isFirst) {
                giftList.get(0).setIsChoice(true);
                selectedGift = giftList.get(0);
            }

            if (giftList.size() <= ITEMS_PER_PAGE) {
                more_count = 1;
            } else if (giftList.size() % ITEMS_PER_PAGE != 0) {
                more_count = giftList.size() / ITEMS_PER_PAGE + 1;
            } else {
                more_count = giftList.size() / ITEMS_PER_PAGE;
            }

            GiftPage giftPage[] = new GiftPage[more_count];

            if (more_count == 1) {
                giftPage[0] = buildGiftPage(giftList.size(), 0, giftList);
                giftPages.add(giftPage[0]);
            } else if (more_count > 1) {
                for (int i = 0; i < more_count; i++) {
                    if (i < more_count - 1) {
                        giftPage[i] = buildGiftPage(ITEMS_PER_PAGE, i, giftList);
                        giftPages.add(giftPage[i]);
                    } else if (i >= more_count - 1) {
                        // The last page takes the remainder, e.g. 20 - 2 * 8 = 4.
                        giftPage[i] = buildGiftPage(giftList.size() - (i * ITEMS_PER_PAGE), i, giftList);
                        giftPages.add(giftPage[i]);
                    }
                }
            }

            initToolPages(isFirst);
        } else {
            // Tool pages are still built when there are no gifts.
            initToolPages(isFirst);
        }
    }

    /**
     * Takes itemCount consecutive items starting at page * 8 from root; callers keep page * 8 +
     * itemCount within root's size. The items are the same objects as in root, so choice flags set
     * on them show in both.
     */
    private GiftPage buildGiftPage(int itemCount, int page, List<GiftItem> root) {
        List<GiftItem> data = new ArrayList<GiftItem>();

        GiftItem giftItem[] = new GiftItem[itemCount];

        for (int i = 0; i < itemCount; i++) {
            giftItem[i] = root.get(page * ITEMS_PER_PAGE + i);
            data.add(giftItem[i]);
        }

        GiftPage giftPage = new GiftPage();
        giftPage.setGifts(data);

        return giftPage;
    }

    // builds the tool pages and inserts them in front of the gift pages
    private void initToolPages(boolean isFirst) {
        // Does nothing when there are no tools, leaving toolPageCount at -1.
        if (toolList != null && toolList.size() > 0) {
            boolean flag = false;

            // Only the first build picks the in-use tool and adds the default tool, so the default
            // is never added twice.
            if (isFirst) {
                int i = 0;

                // The first tool with inUse 1 becomes both inUseTool and selectedTool.
                while (i < toolList.size()) {
                    if (toolList.get(i).getInUse() == 1) {
                        inUseTool = toolList.get(i);
                        selectedTool = toolList.get(i);
                        flag = true;
                        break;
                    }
                    i++;
                }
                // the default tool is always first and in use when no other tool is
                ShopItem shopItem = new ShopItem();
                // Id 0 and marked bought, so it can be selected without a purchase.
                shopItem.setId(0);
                shopItem.setName(context.getString(R.string.default_tool_name));
                shopItem.setIsBuy(1);

                if (flag) {
                    shopItem.setInUse(0);
                } else {
                    shopItem.setInUse(1);
                    inUseTool = shopItem;
                    selectedTool = shopItem;
                }

                // Inserted into the caller's toolList itself, after loadImages has already read
                // it.
                toolList.add(0, shopItem);

                // Tells the host which tool starts in use.
                if (listener != null) {
                    listener.onToolInUse(selectedTool);
                }
            }

            int more_count;

            // Example: 10 tools (9 plus the default) give 10 % 8 = 2, so 2 pages of 8 and 2;
            // exactly 8 tools give 1 page.
            if (toolList.size() < ITEMS_PER_PAGE) {
                toolPageCount = 1;
            } else if (toolList.size() % ITEMS_PER_PAGE != 0) {
                toolPageCount = toolList.size() / ITEMS_PER_PAGE + 1;
            } else {
                toolPageCount = toolList.size() / ITEMS_PER_PAGE;
            }

            more_count = toolPageCount;

            GiftPage giftPage[] = new GiftPage[more_count];

            if (more_count == 1) {
                giftPage[0] = buildToolPage(toolList.size(), 0, toolList);
                // Tool pages go in at the front, at index i, keeping their own order ahead of the
                // gift pages.
                giftPages.add(0, giftPage[0]);
            } else if (more_count > 1) {
                for (int i = 0; i < more_count; i++) {
                    if (i < more_count - 1) {
                        giftPage[i] = buildToolPage(ITEMS_PER_PAGE, i, toolList);
                        giftPages.add(i, giftPage[i]);
                    } else if (i >= more_count - 1) {
                        giftPage[i] = buildToolPage(toolList.size() - (i * ITEMS_PER_PAGE), i, toolList);
                        giftPages.add(i, giftPage[i]);
                    }
                }
            }
        }
    }

    /**
     * Wraps each ShopItem in a new GiftItem flagged as a tool, using the same page * 8 offset as
     * buildGiftPage; each rebuild creates new wrappers around the same ShopItem objects.
     */
    private GiftPage buildToolPage(int itemCount, int page, List<ShopItem> root) {
        List<GiftItem> data = new ArrayList<GiftItem>();
        GiftItem giftItem[] = new GiftItem[itemCount];
        GiftItem giftItem2;

        for (int i = 0; i < itemCount; i++) {
            giftItem2 = new GiftItem();
            giftItem2.setIsTool(true);
            giftItem2.setToolBean(root.get(page * ITEMS_PER_PAGE + i));

            giftItem[i] = giftItem2;

            data.add(giftItem[i]);
        }

        GiftPage gPage = new GiftPage();
        gPage.setGifts(data);

        return gPage;
    }

    /**
     * Size of the longer list, or of whichever one exists; 0 when both are null.
     */
    private int getMaxItemCount() {
        int max = 0;

        if (toolList != null && giftList != null) {
            max = toolList.size() > giftList.size() ? toolList.size() : giftList.size();
        } else if (toolList == null && giftList != null) {
            max = giftList.size();
        } else if (toolList != null && giftList == null) {
            max = toolList.size();
        }

        return max;
    }

    /**
     * Buy confirmation: closes any open confirmation, then shows name, price and days with a fixed
     * notice, the tool part coloured pink. Only the third button starts the purchase.
     */
    private void showBuyToolDialog(final GiftItem gift) {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            DialogUtil.dismissDialog(context, confirmDialog);
        }

        String tool = gift.getToolBean().getName() + " " + gift.getToolBean().getPrice() + ""
                + gift.getToolBean().getDays() + "";
        String timingNotice = "，购买成功即开始计时，使用时间结束后自动取消该效果。";

        String message = "" + tool + timingNotice;
        SpannableStringBuilder builder = new SpannableStringBuilder(message);

        // The tool text leads the message, so start is 0 and the span covers exactly the tool
        // text.
        int start = message.indexOf(tool);
        int end = start + tool.length();

        int color = Color.parseColor("#fa7298");
        builder.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        confirmDialog = DialogUtil.showSpannableDialog(context, message, null, false, builder,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.dismissDialog(context, confirmDialog);
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyTool(gift);
                        DialogUtil.dismissDialog(context, confirmDialog);
                    }
                }
        );
    }

    /**
     * Creates a dialog only when none is showing, so repeated taps do not stack dialogs; recharge
     * closes it and opens the income screen.
     */
    private void showGoldDialog(String note) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = DialogUtil.createDialog(context, note, "",
                    context.getString(R.string.custom_dialog_cancel),
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.dismissDialog(context, alertDialog);
                        }
                    },
                    context.getString(R.string.custom_dialog_recharge),
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.dismissDialog(context, alertDialog);
                            ActivityLauncher.startMyInCome(context, 0, 0);
                        }
                    });
        }
    }

    /**
     * The flag marks a continued send, which increments sendIndex and keeps continueSendId.
     * Otherwise the sequence restarts at 1, continueSendId is cleared and the send button is made
     * unclickable. Either way canContinueSend is cleared first, and SendGiftCallback receives the
     * result for roomId and selectedGift.
     */
    private void requestSendGift(boolean firstTime) {
        canContinueSend = false;

        if (firstTime) {
            ++sendIndex;
        } else {
            sendIndex = 1;
            continueSendId = null;
            sendButton.setClickable(false);
        }

        ApiClient.getInstance().sendGift(new SendGiftCallback(this, firstTime), roomId, selectedGift.getId(),
                sendIndex, continueSendId);
    }

    /**
     * Lowers the visible counter by one per 100 ms tick; after 30 ticks, about 3 seconds in, it
     * reaches 0, cancels itself and restores the send button long before 4500 ms. onFinish
     * restores the same state if the full time runs out first.
     */
    class SendCountDownTimer extends CountDownTimer {
        public SendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remainingSeconds--;
            continueCountdownText.setText("" + remainingSeconds);

            if (remainingSeconds == 0) {
                countDownTimer.cancel();

                sendButton.setVisibility(VISIBLE);
                continueSendLayout.setVisibility(GONE);
            }
        }

        @Override
        public void onFinish() {
            sendButton.setVisibility(VISIBLE);
            continueSendLayout.setVisibility(GONE);
        }
    }

    /**
     * Sends the purchase for the tool's id in the current room; BuyToolCallback receives this view
     * and the gift.
     */
    private void buyTool(GiftItem gift) {
        ShopItem shopItem = gift.getToolBean();

        ApiClient.getInstance().buyTool(new BuyToolCallback(this, gift), shopItem.getId(), roomId);
    }

    /**
     * Requests use of selectedTool in the current room.
     */
    private void useTool() {
        ApiClient.getInstance().useTool(new UseToolCallback(this), selectedTool.getId(), roomId);
    }

    public ShopItem getSelectedTool() {
        return selectedTool;
    }

    /**
     * Does nothing when the selected tool is already the one in use; otherwise notifies the host,
     * then requests use.
     */
    public void applyTool() {
        if (selectedTool.getId() != inUseTool.getId()) {
            if (listener != null) {
                listener.onToolSelected(selectedTool);
            }

            useTool();
        }
    }

    /**
     * Each send, buy and use request passes roomId, which is 0 until this is called.
     */
    public void setRoomId(int id) {
        this.roomId = id;
    }

    /**
     * Updates both the amount checked before sends and purchases and the balance text.
     */
    public void setGold(int gold) {
        this.gold = gold;
        moneyText.setText("" + this.gold);
    }

    /**
     * Shown only when both lists exist and the guide flag has not been cleared by hideGuide.
     */
    public void showGuide() {
        if (toolList != null && giftList != null) {
            if (PrefsUtil.getBoolean(context, "is_show_tool_Guide", true)) {
                guideLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Hides the guide and clears the stored flag so showGuide no longer shows it; once cleared,
     * later calls do nothing.
     */
    public void hideGuide() {
        if (PrefsUtil.getBoolean(context, "is_show_tool_Guide", true)) {
            guideLayout.setVisibility(GONE);
            PrefsUtil.putBoolean(context, "is_show_tool_Guide", false);
        }
    }

    public boolean isGuideShowing() {
        return guideLayout.getVisibility() == VISIBLE;
    }

    public void setSending(boolean sending) {
        this.isSending = sending;
    }

    /**
     * Endless 1.5 s linear spin around the view's centre, restarting at each turn.
     */
    private void startRotate(View view) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        view.startAnimation(rotateAnimation);
    }

    /**
     * Prefetches every gift and tool image, before the default tool is added to toolList.
     */
    private void loadImages() {
        if (giftList != null) {
            for (int i = 0; i < giftList.size(); i++) {
                loadImage(giftList.get(i).getImageUri());
            }
        }

        if (toolList != null) {
            for (int i = 0; i < toolList.size(); i++) {
                loadImage(toolList.get(i).getImageUri());
            }
        }
    }

    /**
     * The result callbacks do nothing here; the request is kept so it can be cancelled.
     */
    private void loadImage(String imageUrl) {
        ImageRequest request = ImageLoader.getInstance().loadImage(imageUrl,
                new ImageLoadListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                    @Override
                    public void onResponse(ImageRequest request, boolean isImmediate) {
                    }
                }, true, false);

        imageRequests.add(request);
    }

    /**
     * Cancels every queued prefetch at once.
     */
    public void cancelImageLoads() {
        if (imageRequests != null) {
            imageRequests.cancelAll();
        }
    }

    GiftBarListener listener;

    public void setListener(GiftBarListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks; this class reports space taps, the starting tool, the tool chosen in
     * applyTool and refused sends through them.
     */
    public interface GiftBarListener {
        void onSpaceClicked();

        void onPageChanged(int tab);

        void onToolInUse(ShopItem tool);

        void onToolSelected(ShopItem tool);

        void onWalletUpdated(UserProfile wallet);

        void onSendBlocked();
    }
}
