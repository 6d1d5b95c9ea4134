/*
 * One editor serves either the user's name or their personal comment, chosen by the type passed to
 * the constructor. applyEditType sets a length cap of 16 or 30 characters and the matching tip
 * text, and fills the field from the current profile. Save trims the text, rejects an empty result
 * with a toast, writes the value into userInfo and sends the profile through ApiClient with
 * UpdateUserInfoCallback. A UserInfoTextWatcher and a UserInfoEditorActionListener are built on
 * this view and can reach its package-private fields. focusEditText gives the field focus and then
 * schedules a task to show the keyboard.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.CommonUtils;

public class UpdateUserInfoView extends RelativeLayout implements View.OnClickListener {

    /** 编辑项 */
    public static final String VIEW_TYPE_KEY = "view_type_key";

    /** 类型 */
    public static final int TYPE_NAME = 1;
    /**
     * These are the only type values that do anything: with any other value, applyEditType sets no
     * filter or tip and the save button does nothing.
     */
    public static final int TYPE_COMMENT = 2;

    /** 名字最大长度 */
    public static final int NAME_MAX_LENGTH = 16;
    /** 留言最大长度 */
    public static final int COMMENT_MAX_LENGTH = 30;

    Context context;
    private LayoutInflater inflater;

    View rootView;
    EditText editText;
    TextView saveTips;
    private Button saveButton;

    /**
     * 编辑项
     */
    int editType = -1;

    UserProfile userInfo;

    /**
     * 监听器
     */
    OnInfoEditListener listener;

    /**
     * 输入监听
     */
    private TextWatcher textWatcher = new UserInfoTextWatcher(this);

    int state = 0;

    public UpdateUserInfoView(Context context, int type) {
        // Both constructors need the edit type, so this view is built in code and not from layout
        // XML.
        this(context, null, type);
    }

    public UpdateUserInfoView(Context context, AttributeSet attrs, int type) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // editType must be set before initViews, because applyEditType reads it during setup.
        editType = type;
        initViews();
    }

    private void initViews(){
        rootView = inflater.inflate(R.layout.update_user_info_view, this);
        editText = (EditText) rootView.findViewById(R.id.edit_text);
        saveTips = (TextView) rootView.findViewById(R.id.save_tips);
        saveButton = (Button) rootView.findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        // applyEditType runs before the watcher is attached, so filling in the stored name or
        // comment does not reach UserInfoTextWatcher.
        applyEditType();
        editText.addTextChangedListener(textWatcher);

        editText.setOnEditorActionListener(new UserInfoEditorActionListener(this));
    }

    /**
     * 应用类型
     */
    private void applyEditType(){
        switch (editType){
            case TYPE_NAME:
                // The filter is set before setText, so a stored value is cut as well. A
                // 20-character saved name shows only its first 16 characters, and typing stops at
                // 16.
                InputFilter[] nameFilters = {
                        new InputFilter.LengthFilter(NAME_MAX_LENGTH)
                };
                editText.setFilters(nameFilters);
                saveTips.setText(context.getString(R.string.update_user_info_name_tips));
                // If there is no app state or no user, userInfo stays null: the field starts empty
                // and save does nothing after the empty check.
                if (MainApp.getInstance().getAppState() != null){
                    userInfo = MainApp.getInstance().getAppState().getUserInfo();
                    if (userInfo != null){
                        editText.setText(userInfo.getName());
                    }
                }
                break;
            case TYPE_COMMENT:
                // The same flow as the name case, with a 30-character cap and the comment tips and
                // value.
                InputFilter[] commentFilters = {
                        new InputFilter.LengthFilter(COMMENT_MAX_LENGTH)
                };
                editText.setFilters(commentFilters);
                saveTips.setText(context.getString(R.string.update_user_info_comment_tips));
                if (MainApp.getInstance().getAppState() != null){
                    userInfo = MainApp.getInstance().getAppState().getUserInfo();
                    if (userInfo != null){
                        editText.setText(userInfo.getComment());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.save_btn:
                switch (editType){
                    case TYPE_NAME:
                        // Surrounding spaces are dropped, so an input of "   " becomes "" and is
                        // rejected before any request is made.
                        String newName = editText.getText().toString().trim();
                        if (newName.isEmpty()){
                            CommonUtils.showToast(context, context.getString(R.string.dialog_tips_edit_null), 0);
                            return;
                        }
                        // The new name is written into userInfo before the request is sent.
                        if (userInfo != null){
                            userInfo.setName(newName);
                            saveInfo();
                        }
                        break;
                    case TYPE_COMMENT:
                        String newComment = editText.getText().toString().trim();
                        // The same blank check as for the name.
                        if (newComment.isEmpty()){
                            CommonUtils.showToast(context, context.getString(R.string.dialog_tips_edit_null), 0);
                            return;
                        }
                        if (userInfo != null){
                            userInfo.setComment(newComment);
                            saveInfo();
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存信息
     */
    private void saveInfo(){
        // The callback holds this view, which is how the request result reaches the view.
        ApiClient.getInstance().updateUserInfo(new UpdateUserInfoCallback(this), userInfo);
    }

    /**
     * 重置
     */
    public void reset(){
    }


    /**
     * 请求输入焦点
     */
    public void focusEditText(){
        // Making the field focusable in both modes before requestFocus lets the focus request
        // succeed even if the layout turned focus off.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // UpdateUserInfoShowKeyboardTask runs 100 ms later on the main thread, as the release and
        // feedback screens post theirs; no thread is kept for it.
        editText.postDelayed(new UpdateUserInfoShowKeyboardTask(this), 100);
    }

    /**
     * 监听
     */
    public void setOnInfoEditListener(OnInfoEditListener listener){
        // Only one listener is kept; a later call replaces it.
        this.listener = listener;
    }

    /**
     * 更改监听器
     */
    public interface OnInfoEditListener{
        void onInfoEdited();
    }

}
