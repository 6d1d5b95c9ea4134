/*
 * List adapter for a follow list of UserProfile rows, each drawn by a FansListItemView with
 * avatar, name, sex icon, level badge and a follow or unfollow button. setFans replaces the rows
 * and appendFans extends them. toggleConcern sends the follow change for one row through
 * ApiClient.changeAttention with a ConcernRequestCallback. Every avatar load is added to
 * imageRequestHolder, and cancelImageRequests cancels them all together.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.itemview.FansListItemView;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ConcernListAdapter extends BaseAdapter {
    List<UserProfile> fansList;
    private ImageLoadModel.ImageRequestQueue imageRequestHolder = new ImageLoadModel.ImageRequestQueue();
    private long lastClickTime = 0;
    Context context;

    public ConcernListAdapter(Context context, List<UserProfile> users) {
        this.context = context;
        // setFans creates the backing list first, so fansList is non-null after construction even
        // when users is null.
        setFans(users);
    }

    public void setFans(List<UserProfile> lists) {
        if (this.fansList == null)
            this.fansList = new ArrayList();
        // A null or empty list keeps the current rows and skips notifyDataSetChanged, so setFans
        // cannot empty the adapter.
        if (lists != null && lists.size() > 0) {
            this.fansList.clear();
            this.fansList.addAll(lists);
            notifyDataSetChanged();
        }
    }

    public void appendFans(List<UserProfile> lists) {
        if (this.fansList == null)
            this.fansList = new ArrayList();
        if (lists != null && lists.size() > 0) {
            this.fansList.addAll(lists);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return (this.fansList != null && this.fansList.size() >= 0) ? this.fansList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions at or past the end give null here and id 0 below; otherwise the position
        // itself serves as the id.
        return (getCount() == 0 || position >= getCount()) ? null : this.fansList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (getCount() == 0 || position >= getCount()) ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FansListItemView itemView;
        // A recycled row still shows the previous user, so every view below is set in both
        // branches of each choice to overwrite it.
        if (convertView == null) {
            itemView = new FansListItemView(this.context);
        } else {
            itemView = (FansListItemView) convertView;
        }
        UserProfile user = this.fansList.get(position);

        // loadAvatar tags the view with this URL before loading, which lets ConcernImageCallback
        // ignore answers meant for the row's earlier user.
        loadAvatar(itemView.avatar, user.getAvatarUrl(), R.drawable.ic_about);
        itemView.nameView.setText(user.getName());
        if (user.getSex() == UserProfile.SEX_GIRL) {
            itemView.sexView.setImageResource(R.drawable.ic_female);
        } else {
            itemView.sexView.setImageResource(R.drawable.ic_male);
        }
        // Joining with "" turns the int level into text, since setText with an int would be read
        // as a string resource id.
        itemView.levelView.setText("" + user.getLevel());
        itemView.levelView.setBackgroundResource(CommonUtils.getLevelBackground(user.getLevel()));
        if (user.isAttention() == UserProfile.IS_ATTENTION_TRUE) {
            itemView.stateIcon.setImageResource(R.drawable.btn_cancel_concern);
            itemView.stateView.setText("已关注");
            itemView.stateView.setTextColor(Color.parseColor("#8d8d8d"));
            itemView.stateLayout.setBackgroundResource(R.drawable.btn_cancel_concern_bg);
        } else {
            itemView.stateIcon.setImageResource(R.drawable.btn_concern);
            itemView.stateView.setText("关注");
            itemView.stateView.setTextColor(Color.parseColor("#ff7298"));
            itemView.stateLayout.setBackgroundResource(R.drawable.btn_concern_bg);
        }
        // A new listener per bind carries the current position and replaces the one left from the
        // row's earlier use.
        itemView.stateLayout.setOnClickListener(new FansConcernClickListener(this, position, itemView));
        // With a 1080 px wide screen at density 3, 200 dp is 600 px, leaving 480 px for the name.
        int maxWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(200.0F);
        itemView.nameView.setMaxWidth(maxWidth);
        return itemView;
    }

    final void toggleConcern(int position, FansListItemView itemView) {
        UserProfile user = this.fansList.get(position);
        // 1 follows, 2 unfollows
        int action = 1;
        // The action follows the cached isAttention value, which this method does not change; the
        // result goes to ConcernRequestCallback along with position and itemView.
        if (user.isAttention() == UserProfile.IS_ATTENTION_TRUE) {
            action = 2;
        }
        ApiClient.getInstance().changeAttention(new ConcernRequestCallback(this, position, itemView), user.getUserId(), action, 0);
    }

    private void loadAvatar(ImageView imageView, String url, int placeholderID) {
        imageView.setTag(url);
        ImageLoadModel.ImageRequest request = ImageLoader.getInstance().loadImage(url, new ConcernImageCallback(this, imageView, placeholderID), true, false);
        // Each bind adds a request, so cancelImageRequests also reaches loads started for rows
        // that were since recycled.
        this.imageRequestHolder.add(request);
    }

    boolean isRapidClick(int time) {
        boolean isFastClick;
        long now = System.currentTimeMillis();
        // With time 500, calls at 1000 ms and 1300 ms make the second one rapid; lastClickTime is
        // reset on every call, so tapping every 300 ms keeps returning true.
        if (now - this.lastClickTime < time) {
            isFastClick = true;
        } else {
            isFastClick = false;
        }
        this.lastClickTime = System.currentTimeMillis();
        return isFastClick;
    }

    public void cancelImageRequests() {
        if (this.imageRequestHolder != null)
            this.imageRequestHolder.cancelAll();
    }
}
