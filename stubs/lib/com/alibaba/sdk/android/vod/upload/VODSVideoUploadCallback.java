/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), a vendor SDK that
 * is not served by Maven Central and cannot reach Aliyun here. It lets the project's code run.
 */
package com.alibaba.sdk.android.vod.upload;

/**
 * Events of {@link VODSVideoUploadClient#uploadWithVideoAndImg}, all heard on the main thread.
 */
public interface VODSVideoUploadCallback {

    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
