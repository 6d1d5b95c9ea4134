/*
 * Queues incoming gift combos and plays them in two animation slots, each a ComboGiftAnimeView
 * held in its own frame. showGift first tries to extend a combo already playing in a slot.
 * Otherwise it merges the gift by combo key into the pending queue or the deferred list, or
 * appends it, and then starts the queue head on a free slot. pendingGifts is created by the first
 * showGift call, and the methods that read it assume it exists. Each slot gets its own callback
 * object, built with this view.
 */
package com.dorvimex.catlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dorvimex.catlive.R;
import com.dorvimex.catlive.model.Gift;

import java.util.ArrayList;
import java.util.List;

public class ComboGiftAnimeControlView extends RelativeLayout {

    private View rootView;
    private FrameLayout firstLayout;
    private FrameLayout secondLayout;

    private Context context;
    private LayoutInflater inflater;

    private ComboGiftAnimeView firstAnimeView;
    private ComboGiftAnimeView secondAnimeView;

    /**
     * Gifts waiting for a free slot, oldest first; enqueueGift merges entries that share a combo
     * key instead of adding them again.
     */
    private List<Gift> pendingGifts;
    /**
     * Gifts kept aside by addDeferred; the list is created lazily there, so readers treat null as
     * empty.
     */
    private List<Gift> deferredGifts;

    public ComboGiftAnimeControlView(Context context) {
        this(context, null);
    }

    public ComboGiftAnimeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        rootView = inflater.inflate(R.layout.combo_gift_anime_control_view, this);
        firstLayout = (FrameLayout) rootView.findViewById(R.id.gift_layout_one);
        secondLayout = (FrameLayout) rootView.findViewById(R.id.gift_layout_two);
        setupFirstView();
        setupSecondView();
    }


    /**
     * Clears the frame and attaches the first slot's view, creating it only once so a repeat call
     * reuses the same instance.
     */
    private void setupFirstView() {
        firstLayout.removeAllViews();
        if (firstAnimeView == null) {
            firstAnimeView = new ComboGiftAnimeView(context);
        }
        firstLayout.addView(firstAnimeView);
        firstAnimeView.setListener(new ComboGiftControlCallback(this));
    }

    private void setupSecondView() {
        secondLayout.removeAllViews();
        if (secondAnimeView == null) {
            secondAnimeView = new ComboGiftAnimeView(context);
        }
        secondLayout.addView(secondAnimeView);
        secondAnimeView.setListener(new ComboGiftControlCallbackB(this));
    }

    /**
     * The second slot is checked first; if an active slot shows the same combo key, only its count
     * is raised and nothing is queued. Example: a slot shows key K at count 3, and a new K gift
     * with count 5 calls updateCount(5) on it. Null gifts are ignored.
     */
    public void showGift(Gift gift) {
        if (gift != null) {
            if (pendingGifts == null) {
                pendingGifts = new ArrayList<Gift>();
            }

            boolean needPending = true;
            if (secondAnimeView.isActive() && secondAnimeView.isSameGift(gift)) {
                needPending = false;
                secondAnimeView.updateCount(gift.getComboCount());
            } else if (firstAnimeView.isActive() && firstAnimeView.isSameGift(gift)) {
                needPending = false;
                firstAnimeView.updateCount(gift.getComboCount());
            }

            if (!needPending) {
                return;
            }

            // drainPending starts one queue head per call; if both slots are busy the gift waits
            // for a later drainPending call.
            enqueueGift(gift);

            if (needPending) {
                drainPending();
            }
        }
    }

    /**
     * Tries the pending queue, then the deferred list, and appends only when neither holds the
     * same combo key.
     */
    public void enqueueGift(Gift gift) {
        if (mergePending(gift)) {
            return;
        }

        if (mergeDeferred(gift)) {
            return;
        }

        pendingGifts.add(gift);
    }

    /**
     * Example: pending K at 3 and incoming K at 5 leaves the entry at 5; incoming K at 2 leaves it
     * at 3. Either way true is returned and the incoming object is not stored.
     */
    public boolean mergePending(Gift gift) {
        for (int i = 0; i < pendingGifts.size(); i++) {
            Gift g = pendingGifts.get(i);
            if (g.getComboKey().equals(gift.getComboKey())) {
                if (g.getComboCount() < gift.getComboCount()) {
                    int count = gift.getComboCount();
                    pendingGifts.get(i).setComboCount(count);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * On a key match with a higher count, the deferred object itself takes the new combo count and
     * is appended to the pending queue while also staying in deferredGifts; a match with an equal
     * or lower count returns true without queuing anything.
     */
    public boolean mergeDeferred(Gift gift) {
        if (deferredGifts != null) {
            for (int i = 0; i < deferredGifts.size(); i++) {
                Gift g = deferredGifts.get(i);
                if (g.getComboKey().equals(gift.getComboKey())) {
                    if (g.getComboCount() < gift.getComboCount()) {
                        g.setComboCount(gift.getComboCount());
                        pendingGifts.add(g);
                    }
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * Like mergeDeferred but never queues: a higher count is written to both the combo and show
     * counts of the deferred entry. Example: deferred K at 4 and incoming K at 7 sets both to 7.
     */
    public boolean updateDeferred(Gift gift) {
        if (deferredGifts != null) {
            for (int i = 0; i < deferredGifts.size(); i++) {
                Gift g = deferredGifts.get(i);
                if (g.getComboKey().equals(gift.getComboKey())) {
                    if (g.getComboCount() < gift.getComboCount()) {
                        int count = gift.getComboCount();
                        deferredGifts.get(i).setComboCount(count);
                        deferredGifts.get(i).setShowCount(count);
                    }
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    /**
     * Null gifts are skipped; a gift whose key is already deferred only updates that entry.
     */
    public void addDeferred(Gift gift) {
        if (deferredGifts == null) {
            deferredGifts = new ArrayList<Gift>();
        }

        if (gift != null && !updateDeferred(gift)) {
            deferredGifts.add(gift);
        }
    }

    /**
     * Starts at most one gift and prefers the second slot; the head is removed only after a slot
     * has taken it, so with both slots busy the queue is unchanged.
     */
    final void drainPending() {
        if (pendingGifts != null && pendingGifts.size() > 0) {
            Gift gift = pendingGifts.get(0);

            if (!secondAnimeView.isActive()) {
                secondAnimeView.bindGift(gift);
                pendingGifts.remove(0);
            } else if (!firstAnimeView.isActive()) {
                firstAnimeView.bindGift(gift);
                pendingGifts.remove(0);
            }
        }
    }

    /**
     * Cancels outstanding image requests of both slots; the pending and deferred lists are not
     * cleared.
     */
    public void release() {
        if (secondAnimeView != null) {
            secondAnimeView.cancelLoading();
        }

        if (firstAnimeView != null) {
            firstAnimeView.cancelLoading();
        }
    }
}
