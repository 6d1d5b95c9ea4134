/*
 * Fills a gift grid with one GiftGridViewItem per entry, styling tools and ordinary gifts
 * differently. Each row's image is loaded through a shared request queue, and each row gets its
 * own click listener. The first in-use tool or chosen gift found while the grid adds its children
 * in order is reported once through the OnGiftActionListener, guarded by selectionNotified. Clicks
 * go through GiftClickListener, which reads gifts and listener directly, and cancelLoads stops
 * every image request queued so far.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.model.ShopItem;
import com.dorvimex.catlive.ui.itemview.GiftGridViewItem;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.List;

public class GiftAdapter extends BaseAdapter {
    /**
     * Callbacks for the host: onGiftClick fires on any tap, and onToolSelected or onGiftSelected
     * fires once for the first in-use tool or chosen gift.
     */
    public interface OnGiftActionListener {
        void onGiftClick(GiftItem giftItem, GiftGridViewItem giftGridViewItem);

        void onToolSelected(GiftGridViewItem giftGridViewItem);

        void onGiftSelected(GiftGridViewItem giftGridViewItem);
    }

    private Context context;
    /**
     * This flag is set after the first selection callback and never reset here, so at most one
     * onToolSelected or onGiftSelected call is made per adapter.
     */
    private boolean selectionNotified = false;
    List<GiftItem> gifts;
    private ImageLoadModel.ImageRequestQueue imageQueue = new ImageLoadModel.ImageRequestQueue();
    OnGiftActionListener listener;

    public GiftAdapter(Context context, List<GiftItem> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each branch below sets the text, icon, image and background again
        // and a reused row keeps nothing from its previous gift.
        if (convertView == null) {
            convertView = new GiftGridViewItem(context);
        }
        final GiftGridViewItem item = (GiftGridViewItem) convertView;
        if (gifts.get(position).isTool()) {
            final ShopItem shop = gifts.get(position).getToolBean();
            // A tool with id 0 is shown as free: it has no gold icon, a fixed label, and a bundled
            // image instead of a network load.
            if (shop.getId() == 0) {
                item.goldNumView.setCompoundDrawables(null, null, null, null);
                item.goldNumView.setText("免费");
                item.goldNumView.setTextColor(Color.parseColor("#ffb500"));
                item.nameView.setText(shop.getName());
                item.giftImage.setImageResource(R.drawable.ic_suijizan);
            } else {
                //加载图片
                loadImage(item.giftImage, shop.getImageUri(),
                        R.drawable.gift_loading);

                Drawable img = context.getResources().getDrawable(
                        R.drawable.ic_my_gold);
                // setCompoundDrawables does not size the drawable, so the gold icon needs its
                // bounds first; here they are 10dp square.
                img.setBounds(0, 0, ScreenUtils.dpToPx(10.0F),
                        ScreenUtils.dpToPx(10.0F));
                item.goldNumView.setCompoundDrawables(null, null, img, null);
                item.goldNumView.setText(gifts.get(position).getToolBean().getPrice() + "");
                item.goldNumView.setTextColor(Color.WHITE);

                // A bought tool shows its remaining days in colour. For example, the name Rose
                // with 3 days gives the label "Rose 剩3天", whose suffix starts at index 5 and ends
                // at 8, and that range is the one coloured.
                if (shop.getIsBuy() == 1) {
                    String value = shop.getName() + " ";
                    String daysLeft = "剩" + shop.getExpireDays() + "天";
                    String label = value + daysLeft;
                    SpannableStringBuilder sb = new SpannableStringBuilder(label);
                    // 获取要替换的字符串截取索引开始位置
                    int firstLoactionS = label.indexOf(daysLeft);
                    // 获取要替换的字符串截取索引结束位置
                    int lastLocationS = firstLoactionS + daysLeft.length();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                            Color.parseColor("#6bb817"));

                    sb.setSpan(colorSpan, firstLoactionS, lastLocationS,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    item.nameView.setText(sb);
                } else {
                    // A tool that is not bought shows its name and its duration in days, with no
                    // colouring.
                    item.nameView.setText(shop.getName() + " " + shop.getDays() + "天");
                }
            }

            if (shop.getInUse() == 1) { // 该道具在使用中
                item.bottomBar.setBackgroundResource(R.drawable.gift_gridview_item_selected_bg);
                // 如果使用中有多个道具，只显示第一个道具
                if (!selectionNotified && listener != null && parent.getChildCount() == position) {
                    listener.onToolSelected(item);
                    selectionNotified = true;
                }
            } else {
                item.bottomBar.setBackgroundResource(R.drawable.gift_gridview_item_bg);
            }
        } else {
            item.nameView.setText(gifts.get(position).getName());
            Drawable img = context.getResources()
                    .getDrawable(R.drawable.ic_my_gold);
            img.setBounds(0, 0, ScreenUtils.dpToPx(10.0F),
                    ScreenUtils.dpToPx(10.0F));
            item.goldNumView.setCompoundDrawables(null, null, img, null);
            item.goldNumView.setText(gifts.get(position).getPrice() + "");
            item.goldNumView.setTextColor(Color.WHITE);

            //加载图片
            loadImage(item.giftImage, gifts.get(position).getImageUri(),
                    R.drawable.gift_loading);

            if (gifts.get(position).isChoice()) {
                item.bottomBar.setBackgroundResource(R.drawable.gift_gridview_item_selected_bg);

                // 如果有多个礼物，只显示第一个礼物
                if (!selectionNotified && listener != null && parent.getChildCount() == position) {
                    listener.onGiftSelected(item);
                    selectionNotified = true;
                }
            } else {
                item.bottomBar.setBackgroundResource(R.drawable.gift_gridview_item_bg);
            }
        }
        // A new listener is created on each bind, which ties the click to this position and
        // replaces any listener left from the row's previous use.
        item.setOnClickListener(new GiftClickListener(this, position, item));

        return item;
    }

    /**
     * 设置礼物监听
     *
     * @param listener the listener to set
     */
    public void setOnGiftActionListener(OnGiftActionListener listener) {
        this.listener = listener;
    }

    private void loadImage(final ImageView imageView, String url, int errorImgId) {
        // Tags the view with its URL and queues the request so that cancelLoads can cancel it; the
        // callback receives the adapter, the view and the error image.
        imageView.setTag(url);
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoadModel.ImageRequest request = imageLoader.loadImage(url,
                new ImageViewLoadCallback(this, imageView, errorImgId), true, false);
        imageQueue.add(request);
    }

    public void cancelLoads() {
        if (imageQueue != null) {
            imageQueue.cancelAll();
        }
    }

}
