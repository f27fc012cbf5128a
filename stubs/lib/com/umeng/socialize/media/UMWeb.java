/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a vendor SDK that is not served by
 * Maven Central and cannot reach WeChat or QQ here. It lets the project's code run.
 */
package com.umeng.socialize.media;

/**
 * A web page to share: its URL with a title, a description and a thumbnail.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
