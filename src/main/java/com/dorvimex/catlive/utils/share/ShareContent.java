/*
 * Holds the text, title, image path, target URL and summary of one share as plain mutable fields,
 * each starting as an empty string rather than null. The static create factory fills the image,
 * URL and text in one call.
 */
package com.dorvimex.catlive.utils.share;

public class ShareContent {

    private String text = "";
    private String title = "";
    private String imagePath = "";
    private String targetUrl = "";
    private String summary = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }


    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    /**
     * The title argument is stored as text; the title and summary fields keep their empty
     * defaults.
     */
    public static ShareContent create( String imagePath, String targetUrl, String title ) {
        ShareContent shareContent = new ShareContent();
        shareContent.setImagePath(imagePath);
        shareContent.setTargetUrl(targetUrl);
        shareContent.setText(title);
        return shareContent;
    }
}
