/*
 * Builds one danmu row: an avatar, a level icon, a user name and the comment text, all inflated
 * from danmu_item into this RelativeLayout when it is constructed. bindMessage fills these views
 * from a ChatMessage and starts an avatar load. Each load's request is added to imageRequest so
 * that cancelLoad can cancel it. getContentWidth reads whatever text the views hold at that
 * moment, so it gives a meaningful width only after bindMessage has run.
 */
package com.dorvimex.catlive.ui.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.model.ChatMessage;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.ScreenUtils;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

/**
 * 弹幕Item
 */
public class DanmuItem extends RelativeLayout {

    /**
     * Set from the inflate call, which returns this layout itself because the layout is inflated
     * into it.
     */
    public View root;
    //圆形头像
    public RoundRectImageView userImage;
    //用户等级图像
    public ImageView userLevelImage;
    //用户昵称
    public TextView userNameView;
    //评论内容
    public TextView commentView;
    //上下文
    private Context context;
    //布局渲染器
    private LayoutInflater inflater;
    //将要加载的图像
    private ImageRequestQueue imageRequest = new ImageRequestQueue();

    public DanmuItem(Context context) {
        this(context, null);
    }

    /**
     * Both the two- and three-argument constructors keep the context and inflate the child views;
     * the one-argument form comes here with null attributes.
     */
    public DanmuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public DanmuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // Because this view is passed as the parent, the inflated children are attached to it, and
        // the findViewById lookups below search those children.
        root = inflater.inflate(R.layout.danmu_item, this);

        userImage = (RoundRectImageView) root.findViewById(R.id.danmu_user_img);
        userImage.setCornerRadius(0);

        userLevelImage = (ImageView)root.findViewById(R.id.danmu_user_level);
        userNameView = (TextView) root.findViewById(R.id.danmu_user_name);
        commentView = (TextView) root.findViewById(R.id.danmu_user_comment);
    }

    /**
     * 根据消息渲染
     * @param message 评论信息
     */
    public void bindMessage(ChatMessage message) {
        // Inside loadAvatar, the avatar URL becomes the image view's tag, so a response for an
        // earlier message is ignored once this row is bound again.
        loadAvatar(userImage,
                message.getFromUserBean().getAvatarUrl(),
                R.drawable.default_photo);
        userNameView.setText(message.getFromUserBean().getName());
        commentView.setText(message.getContent());
        // CommonUtils.getLevelIcon maps the sender's level number to a drawable resource id.
        userLevelImage.setImageResource(
                CommonUtils.getLevelIcon(message.getFromUserBean().getLevel()));
    }

    /**
     * 根据评论内容和昵称长度 计算内容的宽度
     * @return 内容宽度
     */
    public int getContentWidth() {
        // Measures each string in pixels with its own view's Paint; line wrapping and view padding
        // are not taken into account.
        int commentWidth = (int) commentView.getPaint().measureText(commentView.getText().toString());
        int nameWidth = (int) userNameView.getPaint().measureText(userNameView.getText().toString());
        // The wider text wins; for example, a 120px comment and an 80px name with dpToPx(50f)
        // giving 100 returns 220.
        if(commentWidth < nameWidth){
            return ScreenUtils.dpToPx(50f) + nameWidth;
        }else{
            return commentWidth + ScreenUtils.dpToPx(50f);
        }
    }

    /**
     * 加载头像
     * @param view 显示头像的控件
     * @param imgUrl 头像地址
     * @param defaultResId 默认图片
     */
    private void loadAvatar(ImageView view, String imgUrl, int defaultResId) {
        // The tag is set before the request starts, so even a response that arrives at once is
        // checked against the new URL.
        view.setTag(imgUrl);

        // A new callback holds this view and the default resource, which it shows on an error or a
        // null bitmap.
        ImageRequest rImageRequset = ImageLoader.getInstance().loadImage(imgUrl,
                new DanmuImageCallback(this, view,
                defaultResId), true, false);
        // The request is kept in the queue so that cancelLoad can reach it later.
        this.imageRequest.add(rImageRequset);
    }

    /**
     * Calls cancelAll on the queue that holds every request started by loadAvatar.
     */
    public void cancelLoad() {
        if (this.imageRequest != null) {
            this.imageRequest.cancelAll();
        }
    }
}
