/*
 * Fills the user's home panel (avatar, name, number, comment, income, gold balance, level, fan and
 * follow counts, and an optional live-statistics entry) and turns taps on each area into
 * ActivityLauncher screens. The constructor first registers a Handler with MessageCenter, driven
 * by UserHomeHandler, and then inflates the layout and binds it through refreshUser, which copies
 * fields from the profile in app state. reload asks ApiClient for the user by id, with a
 * UserHomeInfoCallback that holds this view. release is the only place the handler is unregistered
 * and the image requests are cancelled.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.base.ApiConfig;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

public class UserHomeView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;

    /**用户信息**/
    private View userInfoLayout;
    private RoundRectImageView avatarImage;
    private TextView nameText;
    private TextView catNumText;
    private TextView commentText;

    /**我的收入**/
    private RelativeLayout incomeLayout;
    private RelativeLayout goldLayout;
    TextView incomeText;
    TextView goldText;

    /**设置与贡献**/
    private TextView settingText;
    private TextView contributionText;

    /**我的等级等**/
    private RelativeLayout levelLayout;
    TextView levelText;
    LinearLayout liveStatLayout;
    private TextView liveStatText;

    /**粉丝与关注**/
    private RelativeLayout fansLayout;
    private RelativeLayout concernLayout;
    TextView fansNumText;
    TextView concernNumText;

    /**用户数据**/
    UserProfile userInfo;

    /**图片加载**/
    private ImageRequestQueue requestGroup = new ImageRequestQueue();

    /**
     * 更新监听
     */
    private Handler handler;

    public UserHomeView(Context context) {
        this(context, null);
    }

    public UserHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The handler is registered before the views exist. Messages it receives should only touch
        // views after initViews has run, which happens later in this same constructor.
        registerMessageHandler();
        initViews();
    }

    /**
     * 注册message
     */
    private void registerMessageHandler(){
        // A Handler built with only a callback binds to the looper of the thread that creates it,
        // so this view must be constructed on a thread with a Looper, normally the main thread.
        handler = new Handler(new UserHomeHandler(this));
        MessageCenter.getInstance().register(handler);
    }

    //初始化
    private void initViews(){
        View rootView = inflater.inflate(R.layout.user_home_layout, this);

        userInfoLayout = rootView.findViewById(R.id.user_info);
        nameText = (TextView) rootView.findViewById(R.id.user_info_name);
        catNumText = (TextView) rootView.findViewById(R.id.user_info_catnum);
        commentText = (TextView) rootView.findViewById(R.id.user_info_comment);
        avatarImage = (RoundRectImageView) rootView.findViewById(R.id.user_info_pic);

        incomeLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_my_income);
        goldLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_my_gold);
        incomeText = (TextView) rootView.findViewById(R.id.user_info_my_income_number);
        goldText = (TextView) rootView.findViewById(R.id.user_info_my_gold_number);

        settingText = (TextView) rootView.findViewById(R.id.user_info_setting);
        contributionText = (TextView) rootView.findViewById(R.id.user_info_contribution);

        levelLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_level);
        levelText = (TextView) rootView.findViewById(R.id.user_info_level_value);
        liveStatLayout = (LinearLayout) rootView.findViewById(R.id.live_statistics_layout);
        liveStatText = (TextView) rootView.findViewById(R.id.user_live_statistics);

        fansLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_fans);
        fansNumText = (TextView) rootView.findViewById(R.id.user_info_fans_num);
        concernLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_concern);
        concernNumText = (TextView) rootView.findViewById(R.id.user_info_concern_num);

        avatarImage.setCornerRadius(0);
        //点击事件
        userInfoLayout.setOnClickListener(this);
        incomeLayout.setOnClickListener(this);
        goldLayout.setOnClickListener(this);
        settingText.setOnClickListener(this);
        contributionText.setOnClickListener(this);
        levelLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        concernLayout.setOnClickListener(this);
        liveStatText.setOnClickListener(this);

        // Binding runs last, after every field has been looked up and listener attached.
        refreshUser();

    }

    /**
     * 刷新用户信息
     */
    final void refreshUser(){
        // With no app state or no user, every widget keeps its layout defaults and userInfo stays
        // null, which also turns off reload and the userInfo-guarded taps.
        if (MainApp.getInstance().getAppState() != null){
            userInfo = MainApp.getInstance().getAppState().getUserInfo();
            if (userInfo != null){
                //显示图片
                loadImage(avatarImage, userInfo.getAvatarUrl(), R.drawable.default_photo, false);
                nameText.setText(userInfo.getName());
                // The label prefix is a literal string placed before the user number, not a string
                // resource.
                catNumText.setText("猫耳号:" + userInfo.getNameNum());
                commentText.setText(userInfo.getComment());
                // Concatenating with "" turns the number into text, so an income of 120 shows as
                // "120".
                incomeText.setText("" + userInfo.getIncome());
                goldText.setText("" + userInfo.getAmount());
                // The level gets a literal suffix, so level 5 shows as "5级".
                levelText.setText(userInfo.getLevel() + "级");
                fansNumText.setText(CommonUtils.formatCount(userInfo.getFansCount()));
                concernNumText.setText(CommonUtils.formatCount(userInfo.getAttentionCount()));
                // A null url or one that is blank after trimming, such as "  ", hides the whole
                // statistics row.
                if (userInfo.getLiveStatUrl() != null && !userInfo.getLiveStatUrl().trim().isEmpty()){
                    liveStatLayout.setVisibility(View.VISIBLE);
                }else{
                    liveStatLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 重新加载数据
     */
    public void reload(){
        loadUserInfo();
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo(){
        // The lookup uses the id from the profile read in refreshUser; if that was null, reload
        // sends nothing.
        if (userInfo != null){
            ApiClient.getInstance().getUserInfo(new UserHomeInfoCallback(this), userInfo.getUserId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_info:
                //点击个人信息(编辑信息)
                ActivityLauncher.startUserInfoView(context);
                break;
            case R.id.user_info_concern: {
                //我的关注
                if (userInfo != null){
                    ActivityLauncher.startConcernList(context, userInfo);
                }
            }
            break;
            case R.id.user_info_fans: {
                //我的粉丝
                if (userInfo != null){
                    ActivityLauncher.startFansList(context, userInfo);
                }
            }
            break;
            case R.id.user_info_my_income:
                //我的收入
                ActivityLauncher.startMyInCome(context, 3, 1);
                break;
            case R.id.user_info_contribution:
                //贡献
                if (userInfo != null){
                    ActivityLauncher.startContributionList(context,userInfo);
                }
                break;
            case R.id.user_info_level: {
                //我的等级
                if (userInfo != null){
                    // The url is built by plain concatenation with no separator added, so
                    // SHARE_USER_LEVEL_PATH must end where the user id can follow directly.
                    String url = ApiConfig.API_BASE_URL + ApiConfig.SHARE_USER_LEVEL_PATH + userInfo.getUserId();
                    ActivityLauncher.startWebView(context, context.getString(R.string.user_info_my_level), url);
                }
            }
            break;
            case R.id.user_info_my_gold:
                //我的余额
                ActivityLauncher.startMyInCome(context, 0, 1);
                break;
            case R.id.user_live_statistics:
                //直播统计
                if (userInfo != null && userInfo.getLiveStatUrl() != null && !userInfo.getLiveStatUrl().trim().isEmpty()){
                    ActivityLauncher.startWebView(context, context.getString(R.string.user_live_statistics), userInfo.getLiveStatUrl());
                }
                break;
            case R.id.user_info_setting:
                //设置
                ActivityLauncher.startSettingDefault(context);
                break;
            default:
                break;
        }
    }

    /**
     * 加载头像
     */
    private void loadImage(final ImageView imageView, final String imageUrl, int defaultResId, boolean isRoundBackground) {
        imageView.setTag(imageUrl);
        // Every earlier request is cancelled first, so only the latest avatar load stays live and
        // a stale image cannot come back later.
        requestGroup.cancelAll();
        ImageRequest request = ImageLoader.getInstance().loadImage(imageUrl, new UserHomeImageCallback(this,imageView,defaultResId,isRoundBackground), true, false);
        requestGroup.add(request);
    }

    /**
     * 释放资源
     */
    public void release(){
        if (requestGroup != null){
            // Cancels pending image loads before the handler is removed from MessageCenter.
            requestGroup.cancelAll();
        }
        if (handler != null){
            MessageCenter.getInstance().unregister(handler);
        }
    }

}
