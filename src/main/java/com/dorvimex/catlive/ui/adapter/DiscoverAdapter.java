/*
 * Shows live rooms in a two-column grid by packing LiveInfo items into rows of two, where each row
 * is one ListView entry. Incoming lists are first cleared of repeated user ids by
 * removeDuplicates. arrangeRows then appends them, skips users already placed and tops up a
 * half-filled last row, so paging through addItems keeps the grid filled. getView binds each cell,
 * loads its big avatar, and wires the follow and open-room clicks. followUser and isRapidClick
 * serve the listener classes in this package.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.api.ApiClient;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequest;
import com.dorvimex.catlive.imageload.ImageLoadModel.ImageRequestQueue;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.itemview.DiscoverItemView;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends BaseAdapter{

	/**
	 * Each inner list holds one or two items, and only the last row can hold one.
	 */
	private ArrayList<ArrayList<LiveInfo>> rows;
	Context context;
	/**
	 * Cell width in pixels: half of the screen width left after a 3 dp gap.
	 */
	private float itemWidth;
	private static final int COLUMN_COUNT = 2;
	private android.view.LayoutInflater inflater;
	private ImageRequestQueue imageQueue = new ImageRequestQueue(); 
	/**
	 * Time of the last item click, read and reset by isRapidClick.
	 */
	private long lastClickTime = 0;
	
	
	public DiscoverAdapter(Context context,List<LiveInfo> items) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		items = removeDuplicates(items);
		rows = new ArrayList<ArrayList<LiveInfo>>();
		arrangeRows(items);
		itemWidth = (ScreenUtils.screenWidth-ScreenUtils.dpToPx(3)) / 2;
		
	}
	
	/**
	 * index flips between 0 and 1 for each new item: 0 starts a new row, and 1 completes it and
	 * appends it. A row still at 0 after the loop is appended half-filled. Example: a, b, c on an
	 * empty grid give [a, b] and then [c]. A later call with d, e puts d into [c] first and then
	 * starts a new row with e.
	 */
	private void arrangeRows(List<LiveInfo> items) {
		
		int index = 1;
		if(items == null || items.size() <= 0) {
			return;
		}
		int size = items.size();
		ArrayList<LiveInfo> row = null;
		int fromIndex = 0;
		
		// fill up a half-filled last row first
		if(getCount() > 0 && rows.get(getCount()-1) != null && rows.get(getCount()-1).size() == 1) {
			// Skips leading items whose user is already in the grid; if none are left, nothing is
			// added.
			while(fromIndex < size && containsUser(items.get(fromIndex))) {
				fromIndex++;
			}
			if(fromIndex >= size) {
				return;
			}
			rows.get(getCount()-1).add(items.get(fromIndex));
			fromIndex++;
		}
		for(int i = fromIndex; i < size; i++) {
			if(containsUser(items.get(i))) {
				continue;
			}
			index = (index+1) % COLUMN_COUNT;
			switch(index) {
			case 0:
				row = new ArrayList<LiveInfo>();
				row.add(items.get(i));
				break;
			case 1 :
				row.add(items.get(i));
				rows.add(row);
				break;
			}
		}
		// index is 1 when the last row was completed or when the loop placed nothing, so in
		// neither case is an extra or null row added.
		if(index % COLUMN_COUNT == 0) {
			rows.add(row);
		}
	}

	
	/**
	 * Clears the rows first, so the duplicate checks in arrangeRows compare only against the new
	 * items.
	 */
	public void setItems(List<LiveInfo> items) {
		items = removeDuplicates(items);
		if(rows != null) {
			rows.clear();
		}
		arrangeRows(items);
		notifyDataSetChanged();
	}
	
	public void clearItems() {
		if(rows != null) {
			rows.clear();
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Unlike setItems, existing rows stay and the new items are merged after them, dropping any
	 * whose user already appears.
	 */
	public void addItems(List<LiveInfo> items) {
		if(items == null) {
			return;
		}
		items = removeDuplicates(items);
		arrangeRows(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows == null ? 0 : rows.size();
	}
	
	/**
	 * Counts single items across the rows: two per row, minus one when the last row is
	 * half-filled, so 3 rows with a one-item last row give 5. With no rows, getItem(-1) returns
	 * null and the result is 0.
	 */
	public int getRowItemCount() {
		if(rows == null) {
			return 0;
		}
		int count = rows.size() * COLUMN_COUNT;
		if(getItem(rows.size()-1) != null && ((List<LiveInfo>)getItem(rows.size()-1)).size() == 1) {
			count -= 1;
		}
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		return rows != null && position >= 0 && position < getCount() ? rows.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DiscoverItemView view = null;
		if(convertView == null) {
			view = new DiscoverItemView(context, null);
			convertView = view;
			// The item view is its own tag, so a recycled convertView is unwrapped through getTag.
			convertView.setTag(view);
		}else {
			view = (DiscoverItemView) convertView.getTag();
		}
		
		ArrayList<LiveInfo> list = (ArrayList<LiveInfo>) getItem(position);
		if(list != null && list.size() > 0) {
			for(int i = 0,n = list.size(); i < n; i++) {
				switch(i) {
				case 0:
					// Slot 0 hides the right cell, so a recycled view does not keep a stale right
					// item when the row has only one item; slot 1 shows it again.
					view.leftView.setVisibility(View.VISIBLE);
					view.rightView.setVisibility(View.GONE);
					bindItemView(view.leftView,list.get(i));
					stretchItem(view.leftView);
					break;
				case 1:
					view.rightView.setVisibility(View.VISIBLE);
					bindItemView(view.rightView,list.get(i));
					stretchItem(view.rightView);
					break;
				}
			}
			
		}
		return view;
	}
	
	private void bindItemView(View view, LiveInfo info) {

		if(info == null) {
			return;
		}
		ImageView avatarView = (ImageView) view.findViewById(R.id.discover_item_view_img);
		TextView textView = (TextView) view.findViewById(R.id.discover_item_view_name);
		View layout = view.findViewById(R.id.discover_item_view_attention_layout);
		TextView trueTextView = (TextView) view.findViewById(R.id.discover_item_view_attention_true);
		TextView falseTextView = (TextView) view.findViewById(R.id.discover_item_view_attention_false);
		
		// Makes the avatar square, itemWidth on each side.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatarView.getLayoutParams();
		params.width = (int) itemWidth;
		params.height = (int) itemWidth;
		avatarView.setLayoutParams(params);
		
		UserProfile userInfo = info.getFromUserBean();
		// A color resource serves as the fallback here; DiscoverAvatarListener sets it before
		// applying any bitmap.
		loadAvatar(avatarView, userInfo.getBigAvatarUrl(), R.color.default_img_bg_color);
		textView.setText(userInfo.getName());

		if(userInfo.isAttention() == UserProfile.IS_ATTENTION_FALSE) {
			//关注
				
			trueTextView.setVisibility(View.GONE);
			falseTextView.setVisibility(View.VISIBLE);
			layout.setBackgroundResource(R.drawable.discover_attention_btn);
		}else {
			//取消关注
			falseTextView.setVisibility(View.GONE);
			trueTextView.setVisibility(View.VISIBLE);
			layout.setBackgroundResource(R.drawable.discover_attention_press);
		}

		// The listeners are rebuilt on every bind so they point at the LiveInfo that is now in
		// this cell.
		layout.setOnClickListener(new DiscoverFollowClickListener(this,info));
		view.setOnClickListener(new DiscoverItemClickListener(this,info));
		
	}
	
	/**
	 * Sends a request only when the user is not followed yet: action 1 with the room id. A user
	 * who is already followed is left as is. FollowCallback updates the item on success.
	 */
	void followUser(LiveInfo info) {
		UserProfile userInfo = info.getFromUserBean();
		if(userInfo.isAttention() == UserProfile.IS_ATTENTION_FALSE) {
			ApiClient.getInstance().changeAttention(new FollowCallback(this,info), userInfo.getUserId(), 1, info.getRoomId());

		}

	}
	
	/**
	 * Returns true when this call comes within 500 ms of the previous one, inclusive. Every call
	 * resets the timestamp, so the first call passes and a run of quick taps keeps being rejected.
	 */
	public boolean isRapidClick() {
		long current = System.currentTimeMillis();
		long offset = current-lastClickTime;
		lastClickTime = 	current;
		if(offset <= 500) {
			return true;
		}
		return false;
	}

	private void stretchItem(View view) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
		params.height = LinearLayout.LayoutParams.MATCH_PARENT;
		params.width = (int) itemWidth;
		view.setLayoutParams(params);
	}
	
	private void loadAvatar(ImageView target, String uri, int defId) {
		target.setTag(uri);
		ImageRequest request = ImageLoader.getInstance().loadImage(uri, new DiscoverAvatarListener(this, target, defId), true, true);
		imageQueue.add(request);
	}

	public void cancelImageLoads() {
		if(imageQueue != null) {
			imageQueue.cancelAll();
		}
	}

	/**
	 * Treats null as already present, so arrangeRows skips it. Otherwise it scans every placed
	 * item for the same user id, which costs time linear in the grid size for each item.
	 */
	protected boolean containsUser(LiveInfo info) {
		
		if(info == null) {
			return true;
		}
		for(int i = 0; i < rows.size(); i++) {
			List<LiveInfo> list = rows.get(i);
			if(list == null) {
				continue;
			}
			for(int j = 0; j < list.size(); j++) {
				if(info.getFromUserBean().getUserId().equals(list.get(j).getFromUserBean().getUserId())) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Mutates and returns the given list, keeping the first item for each user id. j runs from the
	 * end down, so removing index j never shifts an index still to be checked. Null input returns
	 * null, which arrangeRows treats as empty.
	 */
	protected List<LiveInfo> removeDuplicates(List<LiveInfo> items) {
		
		if(items == null) {
			return null;
		}
		for(int i = 0; i < items.size()-1; i++) {
			for(int j = items.size()-1; j > i; j--) {
				if(items.get(j).getFromUserBean().getUserId().equals(items.get(i).getFromUserBean().getUserId())) {
					items.remove(j);
				}
			}
			

		}
		return items;
	}
}
