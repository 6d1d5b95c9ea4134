/*
 * Turns grid events into pager listener calls: a gift click becomes onGiftSent, a tool selection
 * becomes onGiftClicked, and a gift selection is passed on as onGiftSelected. Each call is skipped
 * while the pager has no listener.
 */
package com.dorvimex.catlive.ui.adapter;

import com.dorvimex.catlive.model.GiftItem;
import com.dorvimex.catlive.ui.itemview.GiftGridViewItem;

class GiftPagerGridListener implements GiftAdapter.OnGiftActionListener {

    final GiftPagerAdapter pager;

    GiftPagerGridListener(GiftPagerAdapter pager) {
        this.pager = pager;
    }

    @Override
        public void onGiftClick(GiftItem item, GiftGridViewItem gridItem) {
            if (pager.listener != null) pager.listener.onGiftSent(item, gridItem);
        }

        @Override
        public void onToolSelected(GiftGridViewItem item) {
            if (pager.listener != null) pager.listener.onGiftClicked(item);
        }

        @Override
        public void onGiftSelected(GiftGridViewItem item) {
            if (pager.listener != null) pager.listener.onGiftSelected(item);
        }
    }
