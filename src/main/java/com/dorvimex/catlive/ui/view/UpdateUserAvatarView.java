/*
 * Shows the signed-in user's large avatar as a screen-wide square and lets the user replace it
 * from the album or the camera, or open it full screen with a tap. Picking goes through
 * ImagePicker on the hosting Activity; the chosen image comes back in through uploadAvatar. That
 * method shows a loading dialog and hands the file to AvatarUploader with an AvatarUploadCallback
 * built on this view. updateUserAvatar then sends the profile through ApiClient with an
 * AvatarUpdateListener. The callbacks are unqualified and not imported, so they share this package
 * and can reach its package-private fields, such as loadingDialog, listener, userInfo and
 * avatarView.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.ActivityLauncher;
import com.dorvimex.catlive.utils.AvatarUploader;
import com.dorvimex.catlive.utils.ImagePicker;
import com.dorvimex.catlive.utils.ScreenUtils;
import com.dorvimex.catlive.utils.dialog.DialogUtil;

import java.io.File;

public class UpdateUserAvatarView extends RelativeLayout implements View.OnClickListener {

    Context context;
    private LayoutInflater inflater;

    private View rootView;
    ImageView avatarView;
    private Button albumButton;
    private Button takePhotoButton;

    UserProfile userInfo;
    String avatarPath;

    /**
     * Holds every ImageRequest started by loadImage so that cancelLoad can stop them together;
     * loadImage only adds to it and never cancels earlier entries.
     */
    private ImageRequestQueue requestGroup = new ImageRequestQueue();

    /**
     * loading
     */
    Dialog loadingDialog;

    /**
     * 监听器
     */
    OnAvatarUpdateListener listener;

    public UpdateUserAvatarView(Context context) {
        // Passing null attributes lets both constructors run the same inflate-and-bind path.
        this(context, null);
    }

    public UpdateUserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews(){
        // Inflating with this view as root attaches the layout's children to this RelativeLayout
        // and returns this view, so the findViewById calls below search the inflated children.
        rootView = inflater.inflate(R.layout.update_user_avatar_view, this);
        avatarView = (ImageView) rootView.findViewById(R.id.update_user_avata_avatar);
        albumButton = (Button) rootView.findViewById(R.id.update_user_avata_album);
        takePhotoButton = (Button) rootView.findViewById(R.id.update_user_avatar_take_photo);

        albumButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        setupAvatar();
    }

    private void setupAvatar(){
        // The cast requires the avatar's parent in the layout to be a RelativeLayout. Setting both
        // sides to the screen width gives a square, for example 1080 x 1080 on a 1080 px wide
        // screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(context);
        layoutParams.height = ScreenUtils.getScreenWidth(context);
        avatarView.setLayoutParams(layoutParams);

        // If either the app state or its user is null, userInfo stays null: no image is loaded and
        // taps on the avatar do nothing.
        if (MainApp.getInstance().getAppState() != null){
            userInfo = MainApp.getInstance().getAppState().getUserInfo();
            if (userInfo != null){
                loadImage(avatarView, userInfo.getBigAvatarUrl(), R.color.default_item_bg_color, false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Opening the album or the camera casts the context to Activity, so the view must be
            // created with an Activity context or a ClassCastException follows.
            case R.id.update_user_avata_album:
                //从相册选择头像
                ImagePicker.openGallery((Activity) context,480,480);
                break;
            case R.id.update_user_avatar_take_photo:
                //拍摄照片
                ImagePicker.openCamera((Activity) context);
                break;
            case R.id.update_user_avata_avatar:
                // The full-screen view gets the same big-avatar url that setupAvatar loaded.
                if (userInfo != null){
                    ActivityLauncher.startPhotoFullScreen(context, userInfo.getBigAvatarUrl());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 头像更改
     */
    public void uploadAvatar(Uri uri, String path){
        // The loading dialog is shown before the upload starts, so it is already on screen while
        // AvatarUploader runs.
        showUploadTips(context.getString(R.string.upload_photo_tips));
        upload(uri,path);
    }

    /**
     * 显示上传提示
     */
    private void showUploadTips(String tips){
        // loadingDialog keeps only the most recent dialog; a second call replaces the reference.
        loadingDialog = DialogUtil.showLoadingDialog(context, tips);
    }

    /**
     * 上传
     */
    private void upload(Uri uri, String path){
        // Only the path reaches the uploader, wrapped in a File; a null path makes the File
        // constructor throw NullPointerException.
        AvatarUploader.getInstance(context).uploadFile(context, new File(path), new AvatarUploadCallback(this));

    }

    /**
     * 更新用户头像
     */
    final void updateUserAvatar() {
        // Sends the whole userInfo object, not just the avatar field, with a listener that holds
        // this view.
        ApiClient.getInstance().updateUserInfo(new AvatarUpdateListener(this), userInfo);
    }



    /**
     * 加载图片
     */
    final void loadImage(ImageView imageView, String url, int defaultBackgroundRes, boolean isAvatarImage) {
        // Tagging the ImageView with the url records which url it was last asked to show.
        imageView.setTag(url);
        ImageRequest request = ImageLoader.getInstance().loadImage(url, new AvatarImageLoadListener(this,imageView,defaultBackgroundRes,isAvatarImage), true, false);
        // Stored so that cancelLoad can cancel this request later.
        requestGroup.add(request);
    }

    /**
     * 释放
     */
    public void cancelLoad(){
        if (requestGroup != null){
            // Cancels the image requests only; an open loadingDialog is left as it is.
            requestGroup.cancelAll();
        }
    }

    /**
     * 设置监听器
     */
    public void setOnAvatarUpdateListener(OnAvatarUpdateListener listener){
        // Only one listener is kept; a later call replaces it, and null clears it.
        this.listener = listener;
    }

    /**
     * 监听器
     */
    public interface OnAvatarUpdateListener{
        void onAvatarUpdated();
    }
}
