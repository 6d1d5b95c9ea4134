/*
 * Supplies a RecyclerView with one cell per audience member, showing the member's avatar and,
 * above level 5, a level icon. setAudiences replaces the list and addAudiences appends to it. Both
 * then pass the list through removeDuplicates so each user ID appears once, and call
 * notifyDataSetChanged. Avatar loads start in onBindViewHolder and go into a request queue, so
 * cancelImageLoads can stop all of them at once.
 */
package com.dorvimex.catlive.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.imageload.ImageLoadModel;
import com.dorvimex.catlive.imageload.ImageLoader;
import com.dorvimex.catlive.model.UserProfile;
import com.dorvimex.catlive.utils.CommonUtils;
import com.dorvimex.catlive.view.widget.RoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class AudienceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getAudiences returns this same list, not a copy, so changes a caller makes show up here
     * without a refresh.
     */
    List<UserProfile> audiences = new ArrayList<UserProfile>();
    /**
     * loadAvatar adds every request it starts to this queue, and cancelImageLoads cancels the
     * whole queue.
     */
    private ImageLoadModel.ImageRequestQueue imageRequests = new ImageLoadModel.ImageRequestQueue();
    OnAudienceClickListener clickListener;

    public List<UserProfile> getAudiences() {
        return audiences;
    }

    /**
     * A null argument keeps the current list and skips the refresh, while an empty list clears it.
     * Duplicates within the argument are removed too; for example, [A, B, A] becomes [A, B].
     */
    public void setAudiences(List<UserProfile> audiences) {
        if (this.audiences == null)
            this.audiences = new ArrayList<UserProfile>();
        if (audiences != null) {
            this.audiences.clear();
            this.audiences.addAll(audiences);
            this.audiences = removeDuplicates(this.audiences);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends the new users and then deduplicates the whole list, so a user who is already shown
     * keeps their earlier position. Null or empty input does nothing. Example: [A, B] plus [B, C]
     * gives [A, B, C].
     */
    public void addAudiences(List<UserProfile> audiences) {
        if (this.audiences == null)
            this.audiences = new ArrayList<UserProfile>();
        if (audiences != null && audiences.size() > 0) {
            this.audiences.addAll(audiences);
            this.audiences = removeDuplicates(this.audiences);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return audiences.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single view type 0, so onCreateViewHolder ignores its type argument.
        return viewType;
    }

    private static final int viewType = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof AudienceViewHolder) {
            loadAvatar(((AudienceViewHolder)holder).avatarView, audiences.get(position).getAvatarUrl(), R.drawable.default_photo);
            ((AudienceViewHolder) holder).avatarView.setOnClickListener(new SelectItemClickListener(this, position));

            int level = audiences.get(position).getLevel();
            // Levels 5 and below show no badge. For example, level 3 hides the view, and level 12
            // shows the icon that CommonUtils.getLevelIcon(12) returns. Both branches set
            // visibility because a recycled holder keeps the state of its previous row.
            if(level <= 5) {
                ((AudienceViewHolder)holder).levelView.setVisibility(View.GONE);
            } else {
                int res = CommonUtils.getLevelIcon(level);
                ((AudienceViewHolder)holder).levelView.setImageResource(res);
                ((AudienceViewHolder)holder).levelView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The inflate call passes no parent, so the layout root's own params are dropped; explicit
        // wrap_content params take their place.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audience_list_item, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        return new AudienceViewHolder(view);
    }

    class AudienceViewHolder extends RecyclerView.ViewHolder {
        RoundRectImageView avatarView;
        ImageView levelView;

        public AudienceViewHolder(View itemView) {
            super(itemView);

            avatarView = (RoundRectImageView) itemView.findViewById(R.id.video_live_top_audience_pic);
            avatarView.setCornerRadius(0);
            levelView = (ImageView) itemView.findViewById(R.id.video_live_top_audience_level);
        }
    }

    /**
     * Removes, in place, each later entry whose user ID equals an earlier one, keeping first
     * occurrences in their original order. The inner loop walks backward from the end toward i, so
     * removing index j never shifts an index still to be checked. Every user ID must be non-null.
     * The work grows with the square of the list size.
     */
    protected List<UserProfile> removeDuplicates(List<UserProfile> audiences) {
        if(audiences != null) {
            for (int i = 0; i < audiences.size() - 1; i++) {
                for (int j = audiences.size() - 1; j > i; j--) {
                    if (audiences.get(j).getUserId().equals(audiences.get(i).getUserId())) {
                        audiences.remove(j);
                    }
                }
            }
        }
        return audiences;
    }

    private void loadAvatar(ImageView imageView, String url, int drawable) {
        ImageLoadModel.ImageRequest imageRequest;
        // The view's tag records the URL it was last bound to before the request starts.
        imageView.setTag(url);
        imageRequest = ImageLoader.getInstance().loadImage(url, new ImageCallback(this, imageView, drawable), true, false);
        this.imageRequests.add(imageRequest);
    }

    public void cancelImageLoads() {
        if(imageRequests != null) imageRequests.cancelAll();
    }

    public void setClickListener(AudienceListAdapter.OnAudienceClickListener l) {
        this.clickListener = l;
    }

    public interface OnAudienceClickListener {
        void onAudienceClicked(UserProfile profile);
    }

}
