/*
 * Bundles an integer status, a long works id and a video path string. They are set together by the
 * constructor and can be changed one at a time through setters.
 */
package com.melrania.eatcurry.bean.work;

public class WorkStatusBean {
    /**
     * Any int is accepted; the class gives the value no range or meaning.
     */
    private int status;
    private long worksId;
    /**
     * May be null; nothing here checks it against the status.
     */
    private String videoPath;

    public WorkStatusBean(int status, long worksId, String videoPath) {
        this.status = status;
        this.worksId = worksId;
        this.videoPath = videoPath;
    }

    public int getStatus() {
        return status;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public long getWorksId() {
        return worksId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }
}
