/*
 * Lets the user pick sex code 1 or 2 with two toggle buttons and save the choice. At construction
 * the view reads the current profile, highlights the matching button and styles the save button by
 * the profile's sex-change flag. Save sends only when the flag equals UserProfile.SEX_CAN_CHANGE:
 * it writes selectedSex into userInfo and calls ApiClient with an UpdateUserSexCallback built on
 * this view. updateSaveButton is package-visible, so code in the package can restyle the button.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.main.MainApp;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.CommonUtils;

public class UpdateUserSexView extends RelativeLayout implements View.OnClickListener {

    Context context;
    private LayoutInflater inflater;
    private View rootView;
    private Button boyButton;
    private Button girlButton;
    private Button saveButton;

    UserProfile userInfo;
    /**
     * Starts at 0 and changes only through selectBoy or selectGirl. If the stored sex is neither 1
     * nor 2 and no button is tapped, a save writes 0 into the profile.
     */
    private int selectedSex;

    /**
     * 监听器
     */
    OnSexUpdateListener listener;


    public UpdateUserSexView(Context context) {
        this(context, null);
    }

    public UpdateUserSexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews(){
        rootView = inflater.inflate(R.layout.update_user_sex_view, this);
        boyButton = (Button) rootView.findViewById(R.id.sex_boy);
        girlButton = (Button) rootView.findViewById(R.id.sex_girl);
        saveButton = (Button) rootView.findViewById(R.id.save_btn);

        boyButton.setOnClickListener(this);
        girlButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        loadUserSex();
    }

    /**
     * 加载性别
     */
    private void loadUserSex(){
        if (MainApp.getInstance().getAppState() != null) {
            userInfo = MainApp.getInstance().getAppState().getUserInfo();
            if (userInfo != null) {
                //判断是否可以更改
                updateSaveButton();
                // Codes 1 and 2 are the same values that selectBoy and selectGirl store, so the
                // highlight and selectedSex start out matching the profile.
                switch (userInfo.getSex()){
                    case 1:
                        selectBoy();
                        break;
                    case 2:
                        selectGirl();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 选择boy
     */
    private void selectBoy(){
        // Both buttons are restyled each time, so only one looks selected, in white text, while
        // the other turns grey.
        boyButton.setBackgroundResource(R.drawable.sex_bg_selected);
        boyButton.setTextColor(Color.parseColor("#ffffff"));
        girlButton.setBackgroundResource(R.drawable.sex_bg);
        girlButton.setTextColor(Color.parseColor("#999999"));
        selectedSex = 1;
    }

    /**
     * 选择girl
     */
    private void selectGirl(){
        girlButton.setBackgroundResource(R.drawable.sex_bg_selected);
        girlButton.setTextColor(Color.parseColor("#ffffff"));
        boyButton.setBackgroundResource(R.drawable.sex_bg);
        boyButton.setTextColor(Color.parseColor("#999999"));
        selectedSex = 2;
    }

    /**
     * 更新保存按钮
     */
    final void updateSaveButton(){
        // This compares the raw values 0 and 1, while onClick compares against the UserProfile
        // constants. Any other value leaves the save button's background from the layout.
        int change = userInfo.getSexChange();
        if (change == 0){
            saveButton.setBackgroundResource(R.drawable.ic_save_bg_pressed);
        }else if (change == 1){
            saveButton.setBackgroundResource(R.drawable.btn_round_pink_selector);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sex_boy:
                selectBoy();
                break;
            case R.id.sex_girl:
                selectGirl();
                break;
            case R.id.save_btn:
                // Without a loaded profile, save does nothing.
                if (userInfo != null){
                    // If the flag matches neither constant, nothing is sent and no toast is shown.
                    if (userInfo.getSexChange() == UserProfile.SEX_CAN_NOT_CHANGE){
                        CommonUtils.showToast(context, context.getString(R.string.user_info_sex_unchange), 0);
                    }else if (userInfo.getSexChange() == UserProfile.SEX_CAN_CHANGE){
                        //修改性别
                        userInfo.setSex(selectedSex);
                        saveSex();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 保存性别
     */
    private void saveSex(){
        // The whole profile is sent with the new sex code set, through a callback that holds this
        // view.
        ApiClient.getInstance().updateUserInfo(new UpdateUserSexCallback(this), userInfo);
    }

    /**
     * 重置
     */
    public void reset(){
    }


    /**
     * 监听器
     */
    public void setOnSexUpdateListener(OnSexUpdateListener listener){
        // Only one listener is kept; a later call replaces it.
        this.listener = listener;
    }

    /**
     * 更改监听器
     */
    public interface OnSexUpdateListener{
        void onSexUpdated();
    }

}
