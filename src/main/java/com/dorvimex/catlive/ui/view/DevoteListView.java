/*
 * Shows the contribution ranking of one user in a pull list that only supports pull-up loading,
 * paging from ApiClient in steps of PAGE_SIZE. The first page goes through DevoteListLoadCallback
 * and later pages through DevoteListMoreCallback. Those callbacks read and write the
 * package-visible offset, requesting, adapter and no-data fields directly. The signed-in user's
 * own rank row is filled by showMyRank. Its avatar request is kept in imageTasks, so destroy can
 * cancel it together with the adapter's image loads.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.adapter.DevoteListAdapter;
import com.dorvimex.catlive.ui.itemview.DevoteListItemView;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.NetworkUtils;
import com.dorvimex.catlive.view.widget.RoundRectImageView;
import com.dorvimex.catlive.view.widget.pulllistview.PullListView;

public class DevoteListView extends RelativeLayout {

    private static final String TAG = "DevoteListView";
    /**
     * Rows per request. offset advances by this amount, while DevoteListMoreCallback subtracts a
     * literal 10, so the two must stay equal.
     */
    private static final int PAGE_SIZE = 10;

    Context context;
    private LayoutInflater inflater;
    private View rootView;
    /**
     * The profile whose ranking is shown; when it is null, setupList skips all list setup and
     * loading.
     */
    UserProfile user;
    /**
     * The saved signed-in profile, read in setupList and used by showMyRank; it is set only when
     * user is non-null.
     */
    UserProfile currentUser;
    float lastTouchY = 0.0f;

    // views
    RelativeLayout loadingLayout;
    private TextView topText;
    NoDataView noDataView;
    DevoteListItemView myItem;
    private PullListView listView;
    DevoteListAdapter adapter;

    // image loads
    private ImageLoadModel.ImageRequestQueue imageTasks = new ImageLoadModel.ImageRequestQueue();
    private RoundRectImageView avatarView;
    Handler handler;
    /**
     * Start index of the last requested page: 0 for the first page, then 10, 20 and so on after
     * each loadMore. The more-callback rolls it back when a page fails or comes back empty.
     */
    int offset = 0;
    private boolean noDataShown = false;    // 无数据提示是否已显示
    /**
     * Set by loadMore and cleared by DevoteListMoreCallback on every outcome; while it is true,
     * loadMore returns without sending a request.
     */
    boolean requesting = false;    // 是否正在请求数据中

    private PullListView.OnRefreshListener refreshListener = new DevoteListRefreshListener(this);
    private PullListView.OnPullListener loadListener = new DevoteTouchListener(this);

    public DevoteListView(Context context, UserProfile user) {
        this(context, null, user);
    }

    public DevoteListView(Context context, AttributeSet attrs, UserProfile user) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.user = user;

        initHandler();
        initViews();
    }

    private void initHandler() {
        handler = new Handler(new DevoteListHandlerCallback(this));
    }

    private void initViews() {
        rootView = inflater.inflate(R.layout.devote_list_view, this);

        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.devote_list_loading);
        // 自定义加载进度条
        loadingLayout.addView(new LoadingView(context));

        // top text
        topText = (TextView) rootView.findViewById(R.id.devote_list_top_text);

        // 无数据提示
        noDataView = new NoDataView(context, null);
        noDataView.setContentBackgroundColor(Color.parseColor("#ececec"));
        noDataView.setTextColor(Color.parseColor("#999999"));
        noDataView.setPreviewSize(127, 127);
        noDataView.setPreviewImage(R.drawable.devote_list_no_data);

        myItem = (DevoteListItemView) rootView.findViewById(R.id.devote_list_my_item);
        // In the user's own row, the first-place element is hidden and the normal row layout is
        // shown over a translucent white background.
        myItem.firstItem.setVisibility(View.GONE);
        myItem.layout.setVisibility(View.VISIBLE);
        myItem.layout.setBackgroundColor(Color.parseColor("#e6ffffff"));

        // 用户列表
        listView = (PullListView) rootView.findViewById(R.id.devote_list_pulllistview);
        setupList();
    }

    private void setupList() {
        if (user != null) {
            currentUser = CommonUtils.getSavedUserProfile(context);
            // 根据不同的人显示不同的界面
            if (currentUser.getUserId().equals(user.getUserId())) {
                myItem.setVisibility(View.GONE);
            } else {
                myItem.setVisibility(View.VISIBLE);
            }

            String topTextContent = context.getString(R.string.devote_list_gold_value);
            // Every occurrence of the text "value" in the resource string is replaced by the
            // user's total income, e.g. an income of 1200 turns "value" into "1200".
            topTextContent = topTextContent.replaceAll("value", "" + user.getAllIncome());
            topText.setText(topTextContent);

            listView.setBackgroundResource(android.R.color.transparent);
            // Only pull-up loading is enabled and pull-down refresh is off, which matches the
            // empty onRefresh in DevoteListRefreshListener.
            listView.setPullLoadEnabled(true);
            listView.setPullRefreshEnabled(false);
            listView.initFooterView();
            listView.setDividerHeight(0);
            listView.setRefreshTextColor(Color.parseColor("#000000"));
            listView.setVerticalScrollBarEnabled(false);
            listView.setRefreshMode(1);
            listView.setAutoLoadEnabled(false);
            listView.setOnRefreshListener(refreshListener);
            listView.setOnPullListener(loadListener);

            // The adapter starts with no list; DevoteListLoadCallback fills it.
            adapter = new DevoteListAdapter(context, null);
            listView.setAdapter(adapter);


            // Without a network, the empty tip is shown and no request is sent. With one, the
            // first page is requested and the loading layout stays until the callback hides it.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                showNoData(context.getString(R.string.devote_list_no_data));
                loadingLayout.setVisibility(View.GONE);
            } else {
                loadRanks();
            }
        }
    }

    private void loadRanks() {
        // Resets paging, so later loadMore calls continue from 10, 20 and so on.
        offset = 0;
        ApiClient.getInstance().getDevoteList(new DevoteListLoadCallback(this), user.getUserId(), offset, PAGE_SIZE);
    }

    final void loadMore() {
        // Prevents overlapping page requests; e.g. two quick pull-ups send only one request until
        // the callback clears requesting.
        if (requesting) return;
        requesting = true;
        // Advanced before the request so the callback can undo it: offset goes from 10 to 20, and
        // back to 10 if the page fails.
        offset += PAGE_SIZE;
        ApiClient.getInstance().getDevoteList(new DevoteListMoreCallback(this), user.getUserId(), offset, PAGE_SIZE);
    }

    final void showMyRank(int rank, int devote) {
        // A rank of -1 clears the rank cell and shows the fixed label in place of the formatted
        // count.
        if (rank == -1) {
            myItem.rankView.setText("");
            myItem.goldView.setText("未上榜");
        } else {
            myItem.rankView.setText("" + rank);
            myItem.goldView.setText(CommonUtils.formatCount(devote));
        }

        myItem.nameView.setText(currentUser.getName());
        // Sex values other than SEX_BOY and SEX_GIRL leave sexView's image unchanged.
        if (currentUser.getSex() == UserProfile.SEX_BOY) {
            myItem.sexView.setImageResource(R.drawable.ic_male);
        } else if (currentUser.getSex() == UserProfile.SEX_GIRL) {
            myItem.sexView.setImageResource(R.drawable.ic_female);
        }

        myItem.levelView.setText("" + currentUser.getLevel());
        myItem.levelView.setBackgroundResource(CommonUtils.getLevelBackground(currentUser.getLevel()));

        // R.drawable.ic_about is passed as the default image to the load callback.
        loadAvatar(myItem.avatar, currentUser.getAvatarUrl(), R.drawable.ic_about);
    }

    final void stopRefresh() {
        // Both indicators are stopped because the same task runs after a load-more, and this call
        // does not check which one is active.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Cancels the avatar requests held in imageTasks and the adapter's image loads; call it when
     * the view is discarded.
     */
    public void destroy() {
        if (imageTasks != null) {
            imageTasks.cancelAll();
        }
        if (adapter != null) {
            adapter.cancelImageLoads();
        }
    }

    public boolean isNoDataShown() {
        return noDataShown;
    }

    public void setNoDataShown(boolean noDataShown) {
        this.noDataShown = noDataShown;
    }

    void showNoData(String text) {
        noDataView.setText(text);
        // The header is added only once, and repeat calls just update the text, so noDataShown
        // must stay in step with the list's headers.
        if (!isNoDataShown()) {
            noDataView.setPreviewTopMargin(2 * 60);
            listView.addHeaderView(noDataView);
            setNoDataShown(true);
        }
    }

    final void hideNoData() {
        // Removes the header and clears the flag, so a later showNoData can add it again.
        listView.removeHeaderView(noDataView);
        setNoDataShown(false);
    }

    private void loadAvatar(ImageView imageView, String url, int defaultImage) {
        imageView.setTag(url);
        ImageLoadModel.ImageRequest imageRequest = ImageLoader.getInstance().loadImage(url, new ImageViewLoadCallback(this, imageView, defaultImage), true, false);
        // Kept in imageTasks so destroy can cancel it.
        imageTasks.add(imageRequest);
    }
}
