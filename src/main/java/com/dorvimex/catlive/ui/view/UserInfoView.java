/*
 * Shows the editable profile rows (avatar, name, sex and comment) with their current values and
 * reports a tap on a row to an OnItemClickListener as a CLICK_* code; the host decides which
 * editor to open. The sex row first checks the profile's sex-change flag: when changing is not
 * allowed it shows a toast, and when it is allowed it reports CLICK_SEX. Like the home view, the
 * constructor registers a Handler with MessageCenter, here driven by UserInfoHandler, before
 * inflating and binding through refreshUser. release cancels image loads and unregisters the
 * handler.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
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
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

public class UserInfoView extends RelativeLayout implements View.OnClickListener {

    /**
     * 点击类型
     */
    public static final int CLICK_PIC = 1;
    /**
     * These codes, 1 to 4, are the values passed to OnItemClickListener.onItemClick.
     */
    public static final int CLICK_NAME = 2;
    public static final int CLICK_SEX = 3;
    public static final int CLICK_COMMENT = 4;

    private Context context;
    private LayoutInflater inflater;

    /** 数据 */
    private UserProfile userInfo;

    /** UI */
    private RelativeLayout picLayout;
    private RelativeLayout nameLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout commentLayout;

    private RoundRectImageView avatarImage;
    private TextView nameText;
    private TextView sexText;
    private TextView commentText;

    /** 图片加载 */
    private ImageRequestQueue requestGroup = new ImageRequestQueue();

    /**
     * 更新
     */
    private Handler handler;

    /**
     * 监听器
     */
    private OnItemClickListener listener;

    public UserInfoView(Context context) {
        this(context, null);
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The handler is registered before initViews, so messages handled by UserInfoHandler
        // should only touch views after this constructor has finished.
        registerMessageHandler();
        initViews();
    }

    /**
     * 注册message
     */
    private void registerMessageHandler(){
        // Bound to the looper of the constructing thread, so construction belongs on a thread with
        // a Looper.
        handler = new Handler(new UserInfoHandler(this));
        MessageCenter.getInstance().register(handler);
    }

    /**
     * 初始化
     */
    private void initViews(){
        View rootView = inflater.inflate(R.layout.user_info_view, this);
        picLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_pic_layout);
        nameLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_name_layout);
        sexLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_sex_layout);
        commentLayout = (RelativeLayout) rootView.findViewById(R.id.user_info_comment_layout);
        avatarImage = (RoundRectImageView) rootView.findViewById(R.id.user_info_pic);
        nameText = (TextView) rootView.findViewById(R.id.user_info_name);
        sexText = (TextView) rootView.findViewById(R.id.user_info_sex);
        commentText = (TextView) rootView.findViewById(R.id.user_info_comment);

        avatarImage.setCornerRadius(0);
        //点击事件
        picLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);

        // Fills the rows from app state once every view is found and every listener is set.
        refreshUser();
    }


    /**
     * 刷新用户信息
     */
    final void refreshUser(){
        // With no app state or no user, userInfo stays null; the rows keep their layout text and
        // the sex row does nothing on tap.
        if (MainApp.getInstance().getAppState() != null){
            userInfo = MainApp.getInstance().getAppState().getUserInfo();
            if (userInfo != null){
                //显示图片
                loadImage(avatarImage, userInfo.getAvatarUrl(), R.drawable.default_photo, false);
                nameText.setText(userInfo.getName());
                commentText.setText(userInfo.getComment());
                // Only SEX_BOY and SEX_GIRL get their own label; any other code, including an
                // unset one, shows the unknown label.
                if (userInfo.getSex() == UserProfile.SEX_BOY){
                    sexText.setText(context.getString(R.string.user_info_sex_boy));
                }else if (userInfo.getSex() == UserProfile.SEX_GIRL){
                    sexText.setText(context.getString(R.string.user_info_sex_girl));
                }else{
                    sexText.setText(context.getString(R.string.user_info_sex_unknown));
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_info_pic_layout:
                //点击头像
                if (listener != null){
                    listener.onItemClick(CLICK_PIC);
                }
                break;
            case R.id.user_info_name_layout:
                //点击昵称
                if (listener != null){
                    listener.onItemClick(CLICK_NAME);
                }
                break;
            case R.id.user_info_sex_layout:
                //点击性别
                if (userInfo != null){
                    // A flag matching neither constant makes the tap do nothing, with no toast and
                    // no callback.
                    if (userInfo.getSexChange() == UserProfile.SEX_CAN_NOT_CHANGE){
                        //无法修改
                        CommonUtils.showToast(context, context.getString(R.string.user_info_sex_unchange),0);
                    }else if (userInfo.getSexChange() == UserProfile.SEX_CAN_CHANGE){
                        //修改
                        if (listener != null){
                            listener.onItemClick(CLICK_SEX);
                        }
                    }
                }
                break;
            case R.id.user_info_comment_layout:
                //点击个人留言
                if (listener != null){
                    listener.onItemClick(CLICK_COMMENT);
                }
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
        // Earlier requests are cancelled before the new one starts, so only the latest avatar url
        // is being loaded.
        requestGroup.cancelAll();
        ImageRequest request = ImageLoader.getInstance().loadImage(imageUrl, new UserInfoImageCallback(this,imageView,defaultResId,isRoundBackground), true, false);
        requestGroup.add(request);
    }

    /**
     * 释放资源
     */
    public void release(){
        if (requestGroup != null){
            // Stops pending image loads, and then removes the handler so MessageCenter no longer
            // delivers to this view.
            requestGroup.cancelAll();
        }
        if (handler != null){
            MessageCenter.getInstance().unregister(handler);
        }
    }

    /**
     * 设置监听
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        // Only one listener is kept; a later call replaces it, and null turns off tap reporting.
        this.listener = listener;
    }

    /**
     * 监听器
     */
    public interface OnItemClickListener{
        void onItemClick(int clickType);
    }

}
