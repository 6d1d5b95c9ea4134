/*
 * Shows the summary screen for a broadcast that has just ended. onCreate reads a serialized
 * LiveInfo from the launching intent and copies its like, viewer and gift totals and its
 * broadcasting user into fields. It then builds a LiveEndView from those values and adds it to the
 * layout's content frame. followAnchor sends a follow request for that user. finish releases the
 * view and applies a close transition, and onPause and onResume report to the analytics agent.
 */
package com.dorvimex.catlive.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.umeng.analytics.MobclickAgent;
import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.base.BaseActivity;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.view.LiveEndView;
import com.dorvimex.catlive.utils.CommonUtils;

/**
 * 直播结束界面页面
 */

public class LiveEndActivity extends BaseActivity {

    public static final String EXTRA_LIVE_DETAIL_INFO = "live_detail_info";
    private LiveInfo liveDetailInfo;
    private LiveEndView liveEndView;
    private FrameLayout contentLayout;
    /**
     * The counts stay zero and fromUser stays null when the intent carries no LiveInfo.
     */
    private int likeCount = 0;
    private int userCount = 0;
    private int totalGiftFee = 0;
    private UserProfile fromUser;


    @Override
    public void finish() {
        super.finish();
        // The null check covers the case where finish runs before initViews has created the view.
        if (liveEndView != null) {
            liveEndView.release();
        }
        CommonUtils.applyTransition(this, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.default_no_title_layout);

        // If the extra is missing, liveDetailInfo stays null. followAnchor reads both fromUser and
        // liveDetailInfo, so it needs a LiveInfo to have been passed.
        liveDetailInfo = (LiveInfo) getIntent().getSerializableExtra(EXTRA_LIVE_DETAIL_INFO);
        if (liveDetailInfo != null) {
            likeCount = liveDetailInfo.getLikeCount();
            userCount = liveDetailInfo.getUserCount();
            fromUser = liveDetailInfo.getFromUserBean();
            totalGiftFee = liveDetailInfo.getTotalGiftFee();
        }

        initViews();
    }

    private void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.default_no_title_layout_content);
        showLiveEndView();
    }

    private void showLiveEndView() {
        // The view is only built if it does not already exist, so a repeat call re-adds the same
        // instance instead of creating a second one.
        if (liveEndView == null) {
            liveEndView = new LiveEndView(this, likeCount, userCount, totalGiftFee, fromUser);
            liveEndView.setListener(new LiveEndDialogListener(this));
        }
        contentLayout.addView(liveEndView);
    }

    /**
     * 关注主播
     */
    final void followAnchor() {
        // The request is sent only while the user is not yet followed. It carries the user id, a
        // fixed flag and the room id of the ended broadcast, and its result goes to the callback
        // object.
        if (fromUser.isAttention() == UserProfile.IS_ATTENTION_FALSE) {
            ApiClient.getInstance().changeAttention(new LiveEndJoinCallback(this), fromUser.getUserId(),
                    1, liveDetailInfo.getRoomId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
