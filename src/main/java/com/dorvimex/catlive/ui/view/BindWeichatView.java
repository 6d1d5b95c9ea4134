/*
 * Inflates one bind button and passes its clicks to a listener object built from this view. That
 * object can reach the caller's OnBindListener through the package-visible listener field.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;

/**
 * 微信绑定界面
 */
public class BindWeichatView extends LinearLayout{

    private Context context;
    private LayoutInflater inflater;
    private View rootView;
    private TextView bindButton;// 绑定按钮
    private String TAG = "BindWeichatView";

    /**
     * Stays null until setListener is called; package-visible so the click listener built with
     * this view can read it.
     */
    OnBindListener listener;// 绑定监听
    public BindWeichatView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.initViews();
    }

    public BindWeichatView(Context context){
        this(context, null);
    }

    private void initViews(){
        rootView = inflater.inflate(R.layout.bind_weichat_view, this);
        bindButton = (TextView) rootView.findViewById(R.id.bind_weichat_view_btn);
        bindButton.setOnClickListener(new BindButtonClickListener(this));
    }

    public void setListener(OnBindListener listener){
        this.listener = listener;
    }

    /**
     * Callback for when the user asks to bind; the view itself does not perform any binding.
     */
    public interface OnBindListener{
        public void onBind();
    }
}
