/*
 * Holds a work's video reference: a long worksVideoId, an aliVideoId string and a file string. It
 * implements Serializable, which a serialized WorksListBean needs because cmsWorksVideoView holds
 * one. All three values stay at 0 or null until set.
 */
package com.melrania.eatcurry.bean;

import java.io.Serializable;

public class WorksVideoBean implements Serializable {
    private long worksVideoId;
    private String aliVideoId;
    private String file;

    public String getAliVideoId() {
        return aliVideoId;
    }

    public String getFile() {
        return file;
    }

    public long getWorksVideoId() {
        return worksVideoId;
    }

    public void setAliVideoId(String aliVideoId) {
        this.aliVideoId = aliVideoId;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setWorksVideoId(long worksVideoId) {
        this.worksVideoId = worksVideoId;
    }
}
