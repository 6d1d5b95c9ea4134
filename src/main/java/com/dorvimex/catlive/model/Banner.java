package com.dorvimex.catlive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A banner of the live list: its image, and the web page (url, title) a tap opens.
 */
public class Banner implements Serializable {

    @SerializedName("img")
    private String mImg;

    @SerializedName("url")
    private String mUrl;

    /** The title of the opened page. */
    @SerializedName("comment")
    private String mComment;

    public String getImg() {
        return mImg;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getComment() {
        return mComment;
    }
}
