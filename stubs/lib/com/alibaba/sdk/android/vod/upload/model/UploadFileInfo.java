/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), a vendor SDK that
 * is not served by Maven Central and cannot reach Aliyun here. It lets the project's code run.
 */
package com.alibaba.sdk.android.vod.upload.model;

/**
 * One file queued on a {@link com.alibaba.sdk.android.vod.upload.VODUploadClient}.
 */
public class UploadFileInfo {

    private String filePath;
    private VodInfo vodInfo;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public void setVodInfo(VodInfo vodInfo) {
        this.vodInfo = vodInfo;
    }
}
