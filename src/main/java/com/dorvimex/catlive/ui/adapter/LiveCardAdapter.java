/*
 * Backs a list of live-room cards. Each card shows its user's avatar, big avatar, name, location,
 * viewer count and an optional comment, in a square area as wide as the screen. setCards and
 * addCards both remove rooms with duplicate IDs before refreshing, and clearCards empties the
 * list. Avatar loads are queued so cancelImageLoads can stop them. A tap hands the card to
 * LiveListClickListener, and isRapidClick keeps a shared timestamp for spotting taps that come too
 * close together.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.model.LiveInfo;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.itemview.LiveListCardView;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveCardAdapter extends BaseAdapter {

	Context context;
	private List<LiveInfo> cards;
	private ImageLoadModel.ImageRequestQueue imageRequests = new ImageLoadModel.ImageRequestQueue();
	/**
	 * Holds the time in milliseconds of the last isRapidClick call; it is 0 before the first call.
	 */
	private long lastClickTime = 0;

	OnLiveCardClickListener listener;

	/**
	 * A null argument keeps the current cards, while an empty list clears them. The constructor
	 * calls this method, so cards is non-null afterwards.
	 */
	public void setCards(List<LiveInfo> cards) {
		if(this.cards == null)
			this.cards = new ArrayList<LiveInfo>();
		if(cards != null) {
			this.cards.clear();
			this.cards.addAll(cards);
			this.cards = removeDuplicateRooms(this.cards);
			notifyDataSetChanged();
		}
	}

	/**
	 * Appends the new cards and then deduplicates the whole list, so a room already shown keeps
	 * its earlier position and its new copy is dropped.
	 */
	public void addCards(List<LiveInfo> cards) {
		if(this.cards == null)
			this.cards = new ArrayList<LiveInfo>();
		if(cards != null && cards.size() > 0) {
			this.cards.addAll(cards);
			this.cards = removeDuplicateRooms(this.cards);
			notifyDataSetChanged();
		}
	}

	public void clearCards() {
		if(this.cards == null)
			this.cards = new ArrayList<LiveInfo>();
		this.cards.clear();
		notifyDataSetChanged();
	}

	public LiveCardAdapter(Context context, List<LiveInfo> cards) {
		this.context = context;
		setCards(cards);
	}

	@Override
	public int getCount() {
		if(cards != null && cards.size() >= 0) {
			return cards.size();
		} else
			return 0;
	}

	@Override
	public Object getItem(int position) {

		if(getCount() == 0 || position >= getCount()) return null;
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		if(getCount() == 0 || position >= getCount()) return 0;

		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LiveListCardView item = null;
		if(view == null) {
			item = new LiveListCardView(context);
			// The view stores itself as its tag, and a recycled view is recovered through getTag.
			// Any convertView passed in must therefore come from this adapter.
			item.setTag(item);
		} else {
			item = (LiveListCardView) view.getTag();
		}

		LiveInfo card = cards.get(position);
		if(card.getFromUserBean() != null) {
			UserProfile user = cards.get(position).getFromUserBean();

			item.topPic.setCornerRadius(0);
			loadAvatar(item.topPic, user.getAvatarUrl(), R.color.default_item_bg_color);
			loadAvatar(item.cardImage, user.getBigAvatarUrl(), R.color.default_transparent_color);
			item.noDataImage.setVisibility(View.GONE);
			item.topName.setText(user.getName());
			item.topLocation.setText(user.getLocation());
		} else {
			// An empty tag matches no URL, so loads still pending for the last user are dropped.
			item.topPic.setTag("");
			item.topPic.setImageDrawable(null);
			item.cardImage.setTag("");
			item.cardImage.setImageDrawable(null);
			item.topName.setText("");
			item.topLocation.setText("");
			item.noDataImage.setVisibility(View.VISIBLE);
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.contentLayout.getLayoutParams();
		// Width and height both take the screen width, so the area is square; a 1080 px wide
		// screen gives 1080 by 1080.
		params.width= ScreenUtils.getScreenWidth(context);
		params.height = params.width;
		item.contentLayout.setLayoutParams(params);

		item.viewerCountView.setText(CommonUtils.formatCount(card.getOnlineCount()));
		// A null or empty comment hides the extra line.
		if (card.getLiveComment() == null || "".equals(card.getLiveComment())) {
			item.cardExtraView.setVisibility(View.GONE);
		} else {
			item.cardExtraView.setVisibility(View.VISIBLE);
			item.cardExtraView.setText(card.getLiveComment());
		}

		item.setOnClickListener(new LiveListClickListener(this, card));

		return item;
	}

	private void loadAvatar(ImageView imageView, String url, int drawable) {
		ImageLoadModel.ImageRequest imageRequest;
		imageView.setTag(url);
		imageRequest = ImageLoader.getInstance().loadImage(url, new TaggedImageCallback(this, imageView, drawable), true, false);
		this.imageRequests.add(imageRequest);
	}

	public void cancelImageLoads() {
		if(imageRequests != null) imageRequests.cancelAll();
	}

	public void setOnCardClickListener(OnLiveCardClickListener listener) {
		this.listener = listener;
	}

	public interface OnLiveCardClickListener {
		void onCardClicked(LiveInfo info);
	}

	/**
	 * Returns true when less than mills milliseconds have passed since the previous call; calls at
	 * 1000 and 1300 ms with mills 500 give true. Every call resets the timestamp, rapid or not, so
	 * a burst of taps keeps returning true until a gap of mills passes.
	 */
	boolean isRapidClick(int mills) {
		long time = System.currentTimeMillis() - lastClickTime;
		lastClickTime = System.currentTimeMillis();
		if (time < mills) {
			return true;
		}
		return false;
	}

	/**
	 * Removes, in place, each later room whose ID equals an earlier one (compared with ==),
	 * keeping first occurrences in order. The inner loop runs backward, so a removal never shifts
	 * an index still to be checked. Example: rooms 7, 3, 7, 9 become 7, 3, 9.
	 */
	protected List<LiveInfo> removeDuplicateRooms(List<LiveInfo> rooms) {
		if(rooms != null) {
			for (int i = 0; i < rooms.size() - 1; i++) {
				for (int j = rooms.size() - 1; j > i; j--) {
					if (rooms.get(j).getRoomId() == (rooms.get(i).getRoomId())) {
						rooms.remove(j);
					}
				}
			}
		}
		return rooms;
	}
}
