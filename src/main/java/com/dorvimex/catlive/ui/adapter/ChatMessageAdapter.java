/*
 * Backs a list of chat lines. Each message becomes an HTML-formatted text row: the sender's name
 * in #e4bf71, then the text in a color chosen by message type, plus a level badge. getView picks
 * the formatter by type, encodes every user-supplied piece with escapeHtml, and renders the result
 * through Html.fromHtml. Like lines embed an image whose drawable comes from ResourceImageGetter,
 * or, once a remote like picture loads, from LikePicLoadCallback through a BitmapImageGetter.
 * Picture requests are queued so cancelImageLoads can stop them, and row taps go to
 * ChatMessageClickListener.
 */
package com.dorvimex.catlive.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.model.ChatMessage;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.ui.itemview.GroupChatMsgListItem;
import com.dorvimex.catlive.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {

	Context context;
	private List<ChatMessage> messages;
	private ImageLoadModel.ImageRequestQueue imageRequests = new ImageLoadModel.ImageRequestQueue();

	OnUserClickListener listener;

	/**
	 * Only a non-empty list replaces the messages; null or empty input keeps the current ones and
	 * skips the refresh. The constructor calls this method, so messages is non-null after
	 * construction.
	 */
	public void setMessages(List<ChatMessage> messages) {
		if(this.messages == null)
			this.messages = new ArrayList<ChatMessage>();
		if(messages != null && messages.size() > 0) {
			this.messages.clear();
			this.messages.addAll(messages);
			notifyDataSetChanged();
		}
	}

	public void addMessages(List<ChatMessage> messages) {
		if(this.messages == null)
			this.messages = new ArrayList<ChatMessage>();

		if(messages != null && messages.size() > 0) {
			// When the last stored message and the first new one are both type 4, the stored one
			// is dropped and the newer one takes its place. Example: stored types [2, 4] plus new
			// [4, 2] give [2, 4(new), 2].
			if(this.messages.size()>0 && this.messages.get(this.messages.size()-1).getType()==4
					&& messages.get(0).getType()==4) {
                this.messages.remove(this.messages.size()-1);
            }
			this.messages.addAll(messages);
			notifyDataSetChanged();
		}
	}

	public ChatMessageAdapter(Context context, List<ChatMessage> messages) {
		this.context = context;
		setMessages(messages);
	}

	@Override
	public int getCount() {
		// Returns 0 only when messages is null, since size() is never negative.
		if(messages != null && messages.size() >= 0) {
			return messages.size();
		} else
			return 0;
	}

	@Override
	public Object getItem(int position) {

		// Positions at or past the end return null instead of throwing.
		if(getCount() == 0 || position >= getCount()) return null;
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ID is just the position, so an ID follows the slot, not the message.
		if(getCount() == 0 || position >= getCount()) return 0;

		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		GroupChatMsgListItem item = null;
		// Recycled views are cast to GroupChatMsgListItem, so only views created here may be
		// passed back in.
		if(view == null) {
			item = new GroupChatMsgListItem(context);
		} else {
			item = (GroupChatMsgListItem) view;
		}

		// Messages with no sender get a cleared row.
		if(messages.get(position).getFromUserBean() == null) {
			// Clearing the tag means a pending like-picture load for this row no longer matches,
			// so LikePicLoadCallback skips it.
			item.contentView.setTag(null);
			item.contentView.setText("");
			item.levelView.setVisibility(View.GONE);
			item.contentView.setOnClickListener(null);
			return item;
		}
		UserProfile user = messages.get(position).getFromUserBean();

		String nickName = user.getName() + ":";
		String content = messages.get(position).getContent();
		// The level text and background are set before the switch, and each case then decides only
		// whether the badge shows.
		item.levelView.setText(""+user.getLevel());
        item.levelView.setBackgroundResource(CommonUtils.getLevelBackground(user.getLevel()));
		int type;

		// Type 2 and type 4 lines use white text, type 7 uses #fa7298, type 3 is a like line with
		// an icon or a remote picture, and type 1 uses the message's own color with the badge
		// hidden.
		switch ((type = messages.get(position).getType())) {
			case 2:
				item.contentView.setText(Html.fromHtml(formatMessage(nickName, content)));
				item.levelView.setVisibility(View.VISIBLE);
				break;
			case 4:
				item.contentView.setText(Html.fromHtml(formatMessage(nickName, content)));
				item.levelView.setVisibility(View.VISIBLE);
				break;
			case 7:
				item.contentView.setText(Html.fromHtml(formatPinkMessage(nickName, content)));
				item.levelView.setVisibility(View.VISIBLE);
				break;
			case 3:
				// A user with a like-picture URL gets the picture loaded asynchronously, and
				// LikePicLoadCallback sets the text when it arrives. Otherwise the like type is
				// written as an img src that ResourceImageGetter turns into a resource drawable.
				if (user.getLikePic() != null && !user.getLikePic().isEmpty()) {
					loadLikePic(item.contentView, messages.get(position));
				} else {
					item.contentView.setText(Html.fromHtml(formatMessageWithIcon(nickName,
							content, messages.get(position).getLikeType()), createResourceImageGetter(), null));
				}
				item.levelView.setVisibility(View.VISIBLE);
				break;
			case 1:
				item.contentView.setText(Html.fromHtml(formatColoredMessage(nickName,
						content, messages.get(position).getColor())));
				item.levelView.setVisibility(View.GONE);
				break;
			default:
				break;
		}

		// The listener keeps the message type so that taps on type 1 lines can be ignored.
		item.contentView.setOnClickListener(new ChatMessageClickListener(this, type, user));
		return item;
	}

	private static String escapeHtml(String text) {
		// String.valueOf turns null into the text "null" before encoding, and HTML markup in names
		// or messages shows as literal text.
		return TextUtils.htmlEncode(String.valueOf(text));
	}

	private String formatColoredMessage(String nickName, String content, String color) {
		// A null or blank color falls back to #3e97ff. Otherwise the color is a hex string without
		// '#'; for example, "ff0000" yields color="#ff0000".
		if(color == null || color.trim().isEmpty()) {
			return "<font color=\"#e4bf71\">" + escapeHtml(nickName) + "</font> <font color=\"#3e97ff\">" + escapeHtml(content) + "</font>";
		} else {
			return "<font color=\"#e4bf71\">" + escapeHtml(nickName) + "</font> <font color=\"#" + escapeHtml(color)
					+ "\">" + escapeHtml(content) + "</font>";
		}
	}

	private String formatMessage(String nickName, String msg) {
		return "<font color=\"#e4bf71\">" + escapeHtml(nickName) + "</font> <font color=\"#ffffff\">" + escapeHtml(msg) + "</font>";
	}

	private String formatPinkMessage(String nickName, String msg) {
		return "<font color=\"#e4bf71\">" + escapeHtml(nickName) + "</font> <font color=\"#fa7298\">" + escapeHtml(msg) + "</font>";
	}
	/**
	 * iconId becomes the img src, which ResourceImageGetter parses back into a resource id.
	 */
	private String formatMessageWithIcon(String nickName, String msg, int iconId) {
		return "<font color=\"#e4bf71\">" + escapeHtml(nickName) + "</font> <font color=\"#ffffff\">" + escapeHtml(msg)
			+ "</font><img src='" + iconId + "'/>";
	}

	/**
	 * Package-private so LikePicLoadCallback can rebuild the line after the picture arrives. The
	 * src only has to be present, because BitmapImageGetter ignores it.
	 */
	final String formatMessageWithImage(String nickName, String msg, String iconUrl) {
		return "<font color=\"#e4bf71\">" + escapeHtml(nickName) + "</font> <font color=\"#ffffff\">" + escapeHtml(msg)
				+ "</font><img src='" + escapeHtml(iconUrl) + "'/>";
	}

	private Html.ImageGetter createResourceImageGetter() {
		return new ResourceImageGetter(this);
	}

	Html.ImageGetter createBitmapImageGetter(Bitmap bitmap) {
		return new BitmapImageGetter(this, bitmap);
	}

	private void loadLikePic(TextView textView, ChatMessage msg) {
		ImageLoadModel.ImageRequest request;
		String url = msg.getFromUserBean().getLikePic();
		// The tag records the picture URL, so LikePicLoadCallback ignores a late result for a row
		// that has since been rebound.
		textView.setTag(url);
		request = ImageLoader.getInstance().loadImage(url, new LikePicLoadCallback(this, textView, msg, url), true, false);
		this.imageRequests.add(request);
	}

	public void cancelImageLoads() {
		if(imageRequests != null) imageRequests.cancelAll();
	}

	public void setOnUserClickListener(OnUserClickListener listener) {
		this.listener = listener;
	}

	public interface OnUserClickListener {
		void onUserClicked(UserProfile user);
	}
}
