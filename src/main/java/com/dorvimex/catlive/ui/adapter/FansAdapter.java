/*
 * Lists fans in a ListView, with avatar, name, sex, level and a follow toggle in each row. setFans
 * and addFans fill the list. getView binds a FansListItemView and attaches a
 * FansFollowClickListener. That listener calls toggleAttention, which sends a follow or unfollow
 * request answered by FansFollowCallback. Avatar requests collect in imageQueue until
 * cancelImageLoads cancels them.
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
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.itemview.FansListItemView;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends BaseAdapter{

	List<UserProfile> fans;
	Context context;
	private ImageRequestQueue imageQueue = new ImageRequestQueue(); 
	private long lastClickTime = 0;

	
	public FansAdapter(Context context,List<UserProfile> fans) {
		super();
		this.context = context;
		setFans(fans);
	}

	/**
	 * Null or empty input leaves the current fans in place and sends no notification; otherwise
	 * the contents are replaced by the given items.
	 */
	public void setFans(List<UserProfile> fans) {
		if(this.fans  == null) {
			this.fans = new ArrayList<UserProfile>();
		}
		if(fans != null && fans.size() > 0) {
			this.fans.clear();
			this.fans.addAll(fans);
			notifyDataSetChanged();
		}
	}
	

	
	/**
	 * Appends for paging and ignores null or empty input.
	 */
	public void addFans(List<UserProfile> fans) {
		if(this.fans  == null) {
			this.fans = new ArrayList<UserProfile>();
		}
		if(fans != null && fans.size() > 0) {
			this.fans.addAll(fans);
			notifyDataSetChanged();
		}
	}


	@Override
	public int getCount() {
		return (fans != null && fans.size() >= 0) ? fans.size() : 0;
	}


	@Override
	public Object getItem(int position) {
		// An out-of-range position gives null rather than an exception.
		if(getCount() == 0 || (position >= getCount())) {
			return null;
		}
		return fans.get(position);
	}


	@Override
	public long getItemId(int position) {
		if(getCount() == 0 || (position >= getCount())) {
			return 0;
		}
		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		FansListItemView itemView = null;
		if(contentView == null) {
			itemView = new FansListItemView(context);
		}else {
			itemView = (FansListItemView) contentView;
		}
		UserProfile info = fans.get(position);

		// Loads the avatar with the URL stored as the view tag, so the result can be matched to a
		// recycled row.
		loadAvatar(itemView.avatar, info.getAvatarUrl(), R.drawable.ic_about);
		itemView.nameView.setText(info.getName());
		// Any sex value other than SEX_GIRL shows the male icon.
		if( info.getSex() == UserProfile.SEX_GIRL) {
			itemView.sexView.setImageResource(R.drawable.ic_female);
		}else{
			itemView.sexView.setImageResource(R.drawable.ic_male);
		}
		itemView.levelView.setText(info.getLevel()+"");
		itemView.levelView.setBackgroundResource(CommonUtils.getLevelBackground(info.getLevel()));
		
		// Followed fans get the grey cancel style and others the pink follow style. Both branches
		// set the icon, text, color and background, so a recycled row never keeps the other state.
		if(info.isAttention() == UserProfile.IS_ATTENTION_TRUE) {
			itemView.stateIcon.setImageResource(R.drawable.btn_cancel_concern);
			itemView.stateView.setText("已关注");;
			itemView.stateView.setTextColor(Color.parseColor("#8d8d8d"));
			itemView.stateLayout.setBackgroundResource(R.drawable.btn_cancel_concern_bg);
			
		}else{
			itemView.stateIcon.setImageResource(R.drawable.btn_concern);
			itemView.stateView.setText("关注");;
			itemView.stateView.setTextColor(Color.parseColor("#ff7298"));
			itemView.stateLayout.setBackgroundResource(R.drawable.btn_concern_bg);
		}
		// The listener captures the position and this row view, so toggleAttention knows which fan
		// to change and which row to pass on.
		itemView.stateLayout.setOnClickListener(new FansFollowClickListener(this, position, itemView));
		
		// Limits the name to the screen width minus 200 dp.
		int maxwidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(200);
		itemView.nameView.setMaxWidth(maxwidth);
		return itemView;
	}
	
	/**
	 * Chooses the action from the fan's current state and passes 0 as the room id.
	 */
	final void toggleAttention(int position,FansListItemView itemView) {
		UserProfile user = fans.get(position);
		// 2 cancels an existing follow, 1 follows
		int action = user.isAttention() == UserProfile.IS_ATTENTION_TRUE ? 2 : 1;
		ApiClient.getInstance().changeAttention(new FansFollowCallback(this, position,itemView), user.getUserId(),action, 0);
	}

	
    private void loadAvatar(ImageView target, String uri, int defId) {
        target.setTag(uri);
        ImageRequest req = ImageLoader.getInstance().loadImage(uri, new FansImageCallback(this, target, defId),
                true, false);
        imageQueue.add(req);
    }
    
    /**
     * Returns true when less than interval ms have passed since the previous call. The timestamp
     * is updated on every call, so with 300, taps 200 ms apart are all rejected after the first.
     */
    boolean isRapidClick(int interval) {
		long current = System.currentTimeMillis();
		long offset = current-lastClickTime;
		lastClickTime = System.currentTimeMillis();
		return offset < interval;
	}

    public void cancelImageLoads() {
        if(imageQueue != null) {
            imageQueue.cancelAll();
        }
    }
}
