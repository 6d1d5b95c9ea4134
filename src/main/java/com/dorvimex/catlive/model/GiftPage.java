package com.dorvimex.catlive.model;

import java.util.List;

/**
 * The gifts shown on one page of the gift bar's pager.
 */
public class GiftPage {

    private List<GiftItem> mGifts;

    public List<GiftItem> getGifts() {
        return mGifts;
    }

    public void setGifts(List<GiftItem> gifts) {
        mGifts = gifts;
    }
}
