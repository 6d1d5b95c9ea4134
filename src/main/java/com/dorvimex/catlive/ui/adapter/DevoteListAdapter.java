/*
 * Feeds a ranked contribution list into a ListView, one DevoteListItemView per DevoteItem. Callers
 * replace or append items through setDevoteList and addDevoteList. getView draws the first three
 * ranks with a larger medal layout and the rest with a compact numbered row. Each avatar is
 * fetched asynchronously by loadAvatar, whose requests gather in imageQueue until cancelImageLoads
 * cancels them together.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.model.DevoteItem;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.itemview.DevoteListItemView;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DevoteListAdapter extends BaseAdapter{
	
	private List<DevoteItem> devoteList;
	private Context context;
    /**
     * Collects every avatar request this adapter issues so they can be cancelled in one call.
     */
    private ImageRequestQueue imageQueue = new ImageRequestQueue(); 
	
	
	public DevoteListAdapter(Context context, List<DevoteItem> devoteList) {
		super();
		this.context = context;
		setDevoteList(devoteList);
	}
	
	/**
	 * Replaces the contents only when the new list is non-empty; null or an empty list keeps what
	 * is shown and sends no change notification. Items are added to the adapter's own ArrayList,
	 * so later structural changes to the caller's list are not seen.
	 */
	public void setDevoteList(List<DevoteItem> devoteList) {
		if(this.devoteList  == null) {
			this.devoteList = new ArrayList<DevoteItem>();
		}
		if(devoteList != null && devoteList.size() > 0) {
			this.devoteList.clear();
			this.devoteList.addAll(devoteList);
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Appends to the end, as for paging; like setDevoteList, it ignores null or empty input.
	 */
	public void addDevoteList(List<DevoteItem> devoteList) {
		if(this.devoteList  == null) {
			this.devoteList = new ArrayList<DevoteItem>();
		}
		if(devoteList != null && devoteList.size() > 0) {
			this.devoteList.addAll(devoteList);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return (devoteList != null && devoteList.size() >= 0) ? devoteList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end yields null instead of throwing.
		if(getCount() == 0 || (position >= getCount())) {
			return null;
		}
		return devoteList.get(position);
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
		// A recycled row is cast back to DevoteListItemView, so the list must only hand back views
		// that this adapter created.
		DevoteListItemView itemView = null;
		if(contentView == null) {
			itemView = new DevoteListItemView(context);
		}else {
			itemView = (DevoteListItemView) contentView;
		}

		// Caps the name width at the screen width minus 220 dp, leaving room for the other widgets
		// in the row.
		int maxWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(220);
		DevoteItem dm = devoteList.get(position);
		UserProfile userProfile = dm.getUserInfo(); 

		// Positions 0 to 2 (ranks 1 to 3) use the large firstItem layout and hide the compact one.
		// Both layouts are toggled on every bind because a recycled view may still show the other
		// style.
		if(position < 3) {
			itemView.layout.setVisibility(View.GONE);
			itemView.firstItem.setVisibility(View.VISIBLE);
			
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemView.firstItem.avatar.getLayoutParams(); 
			// Each medal rank gets its own badge background and avatar bottom margin: 5, 0 and 2
			// dp.
			if(position == 0) {
				itemView.firstItem.backImage.setBackgroundResource(R.drawable.list_no1);
				params.bottomMargin = ScreenUtils.dpToPx(5);
			}else  if(position == 1){
				itemView.firstItem.backImage.setBackgroundResource(R.drawable.list_no2);
				params.bottomMargin = ScreenUtils.dpToPx(0);
			}else  if(position == 2){
				itemView.firstItem.backImage.setBackgroundResource(R.drawable.list_no3);
				params.bottomMargin = ScreenUtils.dpToPx(2);
			}
			itemView.firstItem.avatar.setLayoutParams(params);
			
			if(userProfile.getSex() == UserProfile.SEX_BOY) {
				itemView.firstItem.sexView.setImageResource(R.drawable.ic_male);
			}else if(userProfile.getSex() == UserProfile.SEX_GIRL){
				itemView.firstItem.sexView.setImageResource(R.drawable.ic_female);
			}
			
			itemView.firstItem.nameView.setText(userProfile.getName());
			itemView.firstItem.levelView.setText(userProfile.getLevel()+"");
			itemView.firstItem.levelView.setBackgroundResource(CommonUtils.getLevelBackground(userProfile.getLevel()));
			int maxFirstWidth = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(220);
			itemView.firstItem.goldView.setText(devoteList.get(position).getDevote()+"");
			itemView.firstItem.nameView.setMaxWidth(maxFirstWidth);
			itemView.firstItem.avatar.setCornerRadius(0);
			loadAvatar(itemView.firstItem.avatar, userProfile.getAvatarUrl(), R.drawable.ic_about);
		}else {
			// Compact rows show a 1-based rank, so position 3 displays 4.
			itemView.rankView.setText((position +1) + "");
			itemView.layout.setVisibility(View.VISIBLE);
			itemView.firstItem.setVisibility(View.GONE);
			loadAvatar(itemView.avatar, userProfile.getAvatarUrl(), R.drawable.ic_about);
			// Counts in compact rows go through CommonUtils.formatCount, while the first three
			// rows show the raw number.
			itemView.goldView.setText(CommonUtils.formatCount(devoteList.get(position).getDevote()));	
			itemView.nameView.setText(userProfile.getName());
			if(userProfile.getSex() == UserProfile.SEX_BOY) {
				itemView.sexView.setImageResource(R.drawable.ic_male);
			}else if(userProfile.getSex() == UserProfile.SEX_GIRL){
				itemView.sexView.setImageResource(R.drawable.ic_female);
			}
			itemView.levelView.setText(userProfile.getLevel()+"");
			itemView.levelView.setBackgroundResource(CommonUtils.getLevelBackground(userProfile.getLevel()));
			itemView.nameView.setMaxWidth(maxWidth);
		}
		return itemView;
	}
	


	/**
	 * The URL is stored as the view's tag before loading, so DevoteAvatarListener can tell whether
	 * a finished request still belongs to this view after it was recycled. On an error it shows
	 * defId. On a tag mismatch it shows defId only if the view has no image.
	 */
	private void loadAvatar(ImageView target, String uri, int defId) {
		target.setTag(uri);
		ImageRequest request = ImageLoader.getInstance().loadImage(uri, new DevoteAvatarListener(this, target, defId), true, false);
		imageQueue.add(request);
	}

	/**
	 * Calls cancelAll on the queue that holds every request issued by loadAvatar.
	 */
	public void cancelImageLoads() {
		if(imageQueue != null) {
			imageQueue.cancelAll();
		}
	}
}
