/*
 * Edits one profile field (nickname, signature, sex or avatar), chosen by the VIEW_TYPE_KEY int
 * extra. initViews reads the extra, registers a MessageCenter handler, wires the back button and
 * shows the matching editor, each show method clearing the frame first. Nickname and signature
 * share UpdateUserInfoView, told apart by type 1 or 2. For the avatar, onActivityResult sends
 * camera and gallery results through ImagePicker cropping and passes a direct pick straight to the
 * avatar view for upload. finish unregisters the handler and resets or cancels whichever editor
 * exists.
 */
package com.dorvimex.catlive.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.FrameLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.base.BaseActivity;
import com.dorvimex.catlive.message.MessageCenter;
import com.dorvimex.catlive.ui.base.TitleBar;
import com.dorvimex.catlive.ui.view.UpdateUserAvatarView;
import com.dorvimex.catlive.ui.view.UpdateUserInfoView;
import com.dorvimex.catlive.ui.view.UpdateUserSexView;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.ImagePicker;
import com.dorvimex.catlive.utils.UriPathResolver;

import java.io.File;

/**
 * 修改个人信息界面
 *
 */
public class UpdateUserInfoActivity extends BaseActivity {

    private TitleBar titleBar;
    private FrameLayout contentFrame;
    private Handler handler;

    /**
     * 跳转的view类型
     */
    public static final String VIEW_TYPE_KEY = "view_type_key";
    public static final int VIEW_TYPE_NAME = 0; // 修改昵称
    public static final int VIEW_TYPE_COMMENT = 1; // 修改签名
    public static final int VIEW_TYPE_SEX = 2; // 修改性别
    public static final int VIEW_TYPE_AVATAR = 3; // 修改头像
    /**
     * -1 with no extras, but a bundle without the key gives 0 from getInt, which opens the
     * nickname editor.
     */
    private int viewType = -1;

    private UpdateUserInfoView infoView;
    private UpdateUserSexView sexView;
    private UpdateUserAvatarView avatarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.user_info_setting_layout);
        initViews();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.user_info_setting_action_bar);
        contentFrame = (FrameLayout) findViewById(R.id.user_info_setting_content_frame);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            viewType = bundle.getInt(VIEW_TYPE_KEY);
        }
        initHandler();
        initTitleBar();

        showView(viewType);
    }

    private void initHandler() {
        handler = new Handler(new UpdateUserInfoHandlerCallback(this));
        MessageCenter.getInstance().register(handler);
    }

    private void initTitleBar() {
        titleBar.setBackClickListener(new UpdateUserInfoTitleBarListener(this));
    }

    /**
     * The view type constants 0 and 1 map to the info view's own types 1 and 2.
     */
    private void showView(int type) {
        switch (type) {
            case VIEW_TYPE_NAME:
                showInfoView(1); // 编辑昵称
                break;
            case VIEW_TYPE_COMMENT:
                showInfoView(2); // 编辑签名
                break;
            case VIEW_TYPE_AVATAR:
                showAvatarView();
                break;
            case VIEW_TYPE_SEX:
                showSexView();
                break;
        }
    }

    private void showInfoView(int type) {
        // Clearing the frame keeps a single editor on screen.
        contentFrame.removeAllViews();
        switch (type) {
            case 1:
                titleBar.setTitle(1001, this.getString(R.string.title_update_user_name));
                break;
            case 2:
                titleBar.setTitle(1001, this.getString(R.string.title_update_user_comment));
                break;
        }
        infoView = new UpdateUserInfoView(this, type);
        contentFrame.addView(infoView);
        // Focus is requested after addView, once the editor is attached to the frame.
        infoView.focusEditText();
        infoView.setOnInfoEditListener(new UpdateUserInfoViewListener(this));
    }

    private void showSexView() {
        contentFrame.removeAllViews();
        titleBar.setTitle(1001, this.getString(R.string.title_update_user_sex));
        sexView = new UpdateUserSexView(this);
        sexView.setOnSexUpdateListener(new UpdateUserSexListener(this));
        contentFrame.addView(sexView);
    }

    private void showAvatarView() {
        contentFrame.removeAllViews();
        titleBar.setTitle(1001, this.getString(R.string.title_update_user_pic));
        avatarView = new UpdateUserAvatarView(this);
        contentFrame.addView(avatarView);
        avatarView.setOnAvatarUpdateListener(new UpdateUserAvatarListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 拍照后裁剪
        if (resultCode == Activity.RESULT_OK && requestCode == 30000) {
            // The camera result is read from ImagePicker's stored uri, not from the intent; only
            // this branch checks RESULT_OK.
            Uri fileUri = ImagePicker.getImageUri();
            ImagePicker.clipPicture(this, fileUri);
        }
        // 从相册选择后裁剪
        else if (requestCode == 30002 && intent != null) {
            // A gallery result tries the MediaStore DATA column for a file path first; a null or
            // empty cursor falls back to UriPathResolver.
            Uri data = intent.getData();
            if (data != null) {
                Cursor cursor = this.getContentResolver().query(data, null, null, null, null);
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // A missing DATA column gives -1 from getColumnIndex, leaving no path, so
                    // nothing is cropped and the fallback is not tried.
                    String imgPath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    // The cursor is closed before any file work, on this branch and on the
                    // fallback branch alike.
                    cursor.close();
                    if (imgPath != null) {
                        // Cropping receives a file uri of a temp copy rather than the gallery uri.
                        String tmpImagePath = ImagePicker.saveTempImage(imgPath);
                        Uri uri = Uri.fromFile(new File(tmpImagePath));
                        ImagePicker.clipPicture(this, uri);
                    }
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (data != null && data.toString() != null) {
                        // The fallback resolves the content uri to a path, copies it to a temp
                        // image, then crops that copy.
                        String filePath = UriPathResolver.resolvePath(this, data);
                        String tmpImagePath = ImagePicker.saveTempImage(filePath);
                        Uri uri = Uri.fromFile(new File(tmpImagePath));
                        ImagePicker.clipPicture(this, uri);
                    }
                }
            }
        }
        // 直接上传所选图片
        else if (intent != null && requestCode == 30001) {
            // Code 30001 skips cropping: the pick is copied to a temp file and uploaded with that
            // file's uri and path, only when the avatar view exists.
            Uri uri = intent.getData();
            String filePath = UriPathResolver.resolvePath(this, uri);
            String tmpImagePath = ImagePicker.saveTempImage(filePath);
            uri = Uri.fromFile(new File(tmpImagePath));
            if (avatarView != null) {
                avatarView.uploadAvatar(uri, uri.getPath());
            }
        }
    }

    protected void goBack() {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.goBack();
    }

    @Override
    public void finish() {
        if (handler != null) {
            // handler移除消息注册
            MessageCenter.getInstance().unregister(handler);
        }
        // Pending avatar loads are cancelled and the text and sex editors reset before their
        // references are dropped.
        if (avatarView != null) {
            avatarView.cancelLoad();
            avatarView = null;
        }
        if (infoView != null) {
            infoView.reset();
            infoView = null;
        }
        if (sexView != null) {
            sexView.reset();
            sexView = null;
        }

        super.finish();
        CommonUtils.applyTransition(this, 2);
    }

    @Override
    protected void onDestroy() {
        // The handler is not nulled in finish, so on a normal exit unregister runs both there and
        // here; this call also covers a destroy without finish.
        if (handler != null) {
            MessageCenter.getInstance().unregister(handler);
        }
        super.onDestroy();
    }

}
