/*
 * Turns a tap on a fans-list follow button into a toggleConcern call for that row's position and
 * view. Taps arriving within 300 ms of the previous click check are dropped by the adapter's
 * isRapidClick.
 */
package com.dorvimex.catlive.ui.adapter;

import android.view.View;

import com.dorvimex.catlive.ui.itemview.FansListItemView;

class FansConcernClickListener implements View.OnClickListener {

    final int position;
    final FansListItemView itemView;
    final ConcernListAdapter adapter;

    FansConcernClickListener(ConcernListAdapter adapter, int position, FansListItemView itemView) {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // The debounce check runs first, so a burst of taps sends at most one request.
        if (adapter.isRapidClick(300))
            return;
        adapter.toggleConcern(this.position, this.itemView);
    }
}
