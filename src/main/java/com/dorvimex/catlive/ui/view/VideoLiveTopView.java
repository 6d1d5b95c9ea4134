/*
 * Top bar of a live room showing the anchor's avatar, level icon and audience count, plus a
 * horizontal list of audience members. setRoomInfo rebuilds the list from the room data.
 * setAudienceList replaces the list only when it is scrolled to the start or short; otherwise it
 * starts a server reload sized to the current list. Avatar requests are collected so release can
 * cancel them together with the adapter's image loads. Tapping the anchor area opens a
 * ReportUserDialog for the anchor.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageLoadListener;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.adapter.AudienceListAdapter;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

import java.util.List;

/**
 * 视频直播顶部菜单栏, 显示了房间主播头像，等级，以及观众列表
 */
public class VideoLiveTopView extends RelativeLayout implements View.OnClickListener {
    // 最小加载观众列表数量
    private static final int MIN_LOAD_COUNT = 10;
    // 视图成员
    private RelativeLayout ownerLayout;
    private RoundRectImageView anchorPic;
    private ImageView anchorLevel;
    private TextView audienceNumText;
    private RecyclerView audienceList;
    // 房间成员
    private int roomId;
    // 主播信息
    private UserProfile anchorInfo;
    // 渲染成员
    private LayoutInflater inflater;
    /**
     * Holds each avatar request so release can cancel them all at once.
     */
    private ImageRequestQueue imageRequests = new ImageRequestQueue();
    /**
     * Passed unchanged to every ReportUserDialog this view opens.
     */
    int roleType;
    // 观众列表适配器
    AudienceListAdapter adapter;
    LinearLayoutManager layoutManager;
    // 滚动状态成员
    int remainingCount = 0;
    int pendingCount;
    // 功能成员
    ReportUserDialog ownerDialog;
    Context context;

    public VideoLiveTopView(Context context, int roleType) {
        this(context, null, roleType);
    }

    public VideoLiveTopView(Context context, AttributeSet attrs, int roleType) {
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.roleType = roleType;
        initViews();
    }

    private void initViews() {
        View view = inflater.inflate(R.layout.video_live_top_view, this);
        ownerLayout = (RelativeLayout) view.findViewById(R.id.video_live_owner_layout);
        audienceNumText = (TextView) view.findViewById(R.id.video_live_top_audience_num);
        anchorPic = (RoundRectImageView) view.findViewById(R.id.video_live_top_anchor_pic);
        anchorLevel = (ImageView) view.findViewById(R.id.video_live_top_anchor_level);
        audienceList = (RecyclerView) view.findViewById(R.id.video_live_top_audience_list);
        anchorPic.setCornerRadius(0);
        ownerLayout.setOnClickListener(this);
        initRecycler();
    }

    private void initRecycler() {
        // Tells RecyclerView that item changes never change its own size, so it can skip relaying
        // itself out on adapter updates.
        audienceList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        audienceList.setLayoutManager(layoutManager);
        audienceList.setItemAnimator(new DefaultItemAnimator());
        adapter = new AudienceListAdapter();
        adapter.setClickListener(new ProfileDialogListener(this));
        audienceList.setAdapter(adapter);
        audienceList.setOnScrollListener(new RoomListScrollListener(this));
    }

    /**
     * Null is ignored: the previous anchor stays and the listener is not told.
     */
    public void setAnchorInfo(UserProfile anchorInfo) {
        if (anchorInfo != null) {
            this.anchorInfo = anchorInfo;
            loadAvatar(anchorPic, this.anchorInfo.getAvatarUrl(), R.drawable.default_photo, false);
            // Levels up to 5 hide the icon. For example, level 5 shows nothing, and level 6 shows
            // the icon from CommonUtils.getLevelIcon(6).
            if (this.anchorInfo.getLevel() <= 5) {
                anchorLevel.setVisibility(GONE);
            } else {
                anchorLevel.setImageResource(CommonUtils.getLevelIcon(this.anchorInfo.getLevel()));
                anchorLevel.setVisibility(VISIBLE);
            }

            if (listener != null) {
                listener.onAnchorInfoChanged(this.anchorInfo);
            }
        }
    }

    public void setAudienceNum(int audienceNum) {
        audienceNumText.setText(CommonUtils.formatCount(audienceNum));
    }

    /**
     * room must be non-null. The list is emptied and redrawn before the room's users are added.
     */
    public void setRoomInfo(LiveInfo room) {
        roomId = room.getRoomId();
        remainingCount = 0;
        adapter.getAudiences().clear();
        adapter.notifyDataSetChanged();
        setAudienceNum(room.getOnlineCount());
        setAnchorInfo(room.getFromUserBean());
        if (room.getUserList() != null) {
            adapter.getAudiences().addAll(room.getUserList());
            adapter.notifyDataSetChanged();
            // remainingCount becomes the size minus one only with two or more users. For example,
            // 8 users give 7, while 1 user keeps 0.
            if (room.getUserList().size() > 1) {
                remainingCount = room.getUserList().size() - 1;
            }
        }
    }

    public void setAudienceList(List<UserProfile> userList) {
        if (userList != null && userList.size() > 0) {
            // userList replaces the shown list only when its first item is visible or it holds at
            // most 10 entries. Otherwise userList is not used, and a reload from the server starts
            // instead.
            if (layoutManager.findFirstVisibleItemPosition() == 0 || adapter.getItemCount() <= MIN_LOAD_COUNT) {
                adapter.setAudiences(userList);
                remainingCount = 0;
            } else {
                loadMoreAudiences();
            }
        } else {
            // A null or empty list clears the shown audience and the offset.
            adapter.getAudiences().clear();
            adapter.notifyDataSetChanged();
            remainingCount = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_live_owner_layout:
                if (anchorInfo != null) {
                    // Any earlier dialog is dismissed first, so at most one anchor dialog is open.
                    if (ownerDialog != null) {
                        ownerDialog.dismiss();
                        ownerDialog = null;
                    }
                    // context must be an Activity for this cast, and no dialog is created while
                    // that Activity is finishing.
                    if (!((Activity) context).isFinishing()) {
                        ownerDialog = new ReportUserDialog(context, anchorInfo, roleType);
                        ownerDialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    final void loadAudiences() {
        // Asks for up to MIN_LOAD_COUNT users starting at offset remainingCount, with
        // RoomListResponseHandler receiving the result.
        ApiClient.getInstance().loadRoomUsers(new RoomListResponseHandler(this), roomId, remainingCount, MIN_LOAD_COUNT);
    }

    private void loadMoreAudiences() {
        // The page size is the current item count but never below MIN_LOAD_COUNT, starting at
        // offset 0, so the reload covers everything shown. For example, 4 items request 10 and 25
        // items request 25.
        int pageSize = adapter.getItemCount();
        if (pageSize < MIN_LOAD_COUNT) {
            pageSize = MIN_LOAD_COUNT;
        }
        ApiClient.getInstance().loadRoomUsers(new RoomListLoadHandler(this), roomId, 0, pageSize);
    }

    private void loadAvatar(ImageView picView, String pictureUrl, int defaultImageRes, boolean isOff) {
        // The tag records the URL this view now expects, before the load starts, so a listener can
        // compare it with the response's URL.
        picView.setTag(pictureUrl);
        ImageLoadListener imageListener = new FitWidthImageListener(this, picView, defaultImageRes, isOff);
        ImageRequest avatarReq = ImageLoader.getInstance().loadImage(pictureUrl, imageListener, true, false);
        imageRequests.add(avatarReq);
    }

    /**
     * Stops the pending avatar requests and the adapter's image loads.
     */
    public void release() {
        if (imageRequests != null) {
            imageRequests.cancelAll();
        }
        if (adapter != null) {
            adapter.cancelImageLoads();
        }
    }

    private Listener listener;

    public interface Listener {
        void onAnchorInfoChanged(UserProfile anchorInfo);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
