/*
 * LitePal model for a work draft: content, title, a video flag and a list of topic ids, saved and
 * queried through methods inherited from LitePalSupport.
 */
package com.melrania.eatcurry.system.database;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * 作品Bean
 * 理想是 LitePal SQL bean
 */

public class WorkDraftBean extends LitePalSupport {
    private String content;
    private String title;
    private boolean isVideo;
    /**
     * Starts empty so getTopics is non-null unless setTopics is given null; setTopics keeps the
     * caller's list itself, not a copy.
     */
    private List<Long> topics = new ArrayList<>();
    
    public WorkDraftBean() {
    }
    
    public String getContent() {
        return content;
    }
    
    public String getTitle() {
        return title;
    }
    
    public List<Long> getTopics() {
        return topics;
    }
    
    public boolean isVideo() {
        return isVideo;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setTopics(List<Long> topics) {
        this.topics = topics;
    }
    
    public void setVideo(boolean video) {
        isVideo = video;
    }
}
