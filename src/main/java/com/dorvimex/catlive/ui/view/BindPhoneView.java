/*
 * A form for binding a phone number: the user enters a number, requests a verification code, then
 * enters the code and submits. Clicks on both buttons go through onClick by view id. The code
 * request and the bind call go to the shared ApiClient, each with a response handler built from
 * this view. Text watchers and a Handler callback built from the same view can reach its
 * package-visible fields, such as the buttons, isCounting and countdown.
 */
package com.dorvimex.catlive.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.model.UserProfile;

public class BindPhoneView extends LinearLayout implements View.OnClickListener{

    Context context;
    private LayoutInflater inflater;
    private View rootView;

    private static final int REQUEST_CODE = 111;

    EditText phoneEdit;
    EditText codeEdit;
    TextView codeButton;
    TextView nextButton;

    Dialog dialog;
    UserProfile user;

    private String TAG = "BindPhoneView";

    boolean isCounting = false;//是否正在计算
    /**
     * Starting value, in counts, for the code-button countdown kept by the Handler callback.
     */
    int countdown = 60;
    Handler handler;

    public BindPhoneView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.initHandler();
        this.initViews();
    }

    public BindPhoneView(Context context){
        this(context, null);
    }

    private void initHandler(){
        // The Handler is created before initViews, so it exists by the time any watcher or click
        // uses it.
        handler = new Handler(new BindPhoneCountdownCallback(this));
    }

    private void initViews(){
        this.rootView = inflater.inflate(R.layout.bind_phone_view, this);
        phoneEdit = (EditText) rootView.findViewById(R.id.bind_phone_view_phone_num);
        codeEdit = (EditText) rootView.findViewById(R.id.bind_phone_view_identify_code);
        codeButton = (TextView) rootView.findViewById(R.id.bind_phone_view_identify_btn);
        nextButton = (TextView) rootView.findViewById(R.id.bind_phone_view_next_btn);

        //初始时设为不可点击
        codeButton.setEnabled(false);
        nextButton.setEnabled(false);
        codeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));

        codeEdit.addTextChangedListener(new PhoneNumberWatcher(this));

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.bind_phone_view_identify_btn:
            this.sendIdentifyCode();
            break;

        case R.id.bind_phone_view_next_btn:
            this.submitBind();
            break;

        default:
            break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendIdentifyCode(){
        String phone = phoneEdit.getText().toString();
        // The number must be exactly 11 characters; a 10-character entry returns without any
        // request.
        if("".equals(phone) || phone.length() != 11){
            return;
        }
        // Disabled before the request so repeated taps do not send duplicate code requests;
        // nothing in this class enables it again.
        codeButton.setEnabled(false);
        ApiClient.getInstance().requestIdentifyCode(new BindPhoneResponseHandler(this), phone);
    }

    private void submitBind(){
        String phone = phoneEdit.getText().toString();
        String identifyCode = codeEdit.getText().toString();
        if("".equals(phone) || phone.length() != 11){
            return;
        }
        // An empty code stops the submit; the bind request needs both the number and the code.
        if("".equals(identifyCode) || identifyCode.length() <= 0){
            return;
        }
        ApiClient.getInstance().bindPhone(new BindResultHandler(this), phone,identifyCode);
    }
}
