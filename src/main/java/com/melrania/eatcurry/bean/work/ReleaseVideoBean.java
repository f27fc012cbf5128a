/*
 * Carries a picture string, a video id and an integer width and height, all set together by the
 * constructor and changeable later through setters. It implements Serializable, and every field is
 * a String or int, so the whole object serializes without extra handling.
 */
package com.melrania.eatcurry.bean.work;

import java.io.Serializable;

public class ReleaseVideoBean implements Serializable {
    private String picture;
    private String videoId;
    private int width;
    private int height;

    /**
     * Values are stored as given, with no check, so zero or negative sizes are kept.
     */
    public ReleaseVideoBean(String picture, String videoId, int width, int height) {
        this.picture = picture;
        this.videoId = videoId;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public String getPicture() {
        return picture;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
