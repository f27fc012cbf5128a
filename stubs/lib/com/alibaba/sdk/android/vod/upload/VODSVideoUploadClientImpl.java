/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), a vendor SDK that
 * is not served by Maven Central and cannot reach Aliyun here. It lets the project's code run:
 * the cover and the video go to the backend stand-in named by the system property vod.endpoint.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;

/**
 * Uploads the cover image and then the video on a background thread and reports every event
 * on the main thread. Progress counts the bytes of both files together.
 */
public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VODSVideoUploadClientImpl(Context context) {
    }

    /**
     * The stand-in keeps no connection or state to set up.
     */
    @Override
    public void init() {
    }

    /**
     * On success the callback hears the backend's videoId for the video and its url for the
     * cover; any failure after the retries ends the upload with onUploadFailed.
     */
    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        new Thread(() -> {
            String imagePath = info.getImagePath();
            String videoPath = info.getVideoPath();
            long imageSize = imagePath == null ? 0 : new File(imagePath).length();
            long totalSize = imageSize + (videoPath == null ? 0 : new File(videoPath).length());
            VodBackendUpload.RetryListener retry = failure -> mainHandler.post(() -> {
                callback.onUploadRetry(failure.code, failure.getMessage());
                callback.onUploadRetryResume();
            });
            try {
                VodBackendUpload image = VodBackendUpload.putWithRetries(imagePath, info.getVodHttpClientConfig(),
                        sent -> mainHandler.post(() -> callback.onUploadProgress(sent, totalSize)), retry);
                VodBackendUpload video = VodBackendUpload.putWithRetries(videoPath, info.getVodHttpClientConfig(),
                        sent -> mainHandler.post(() -> callback.onUploadProgress(imageSize + sent, totalSize)), retry);
                mainHandler.post(() -> callback.onUploadSucceed(video.videoId, image.url));
            } catch (VodBackendUpload.Failure failure) {
                mainHandler.post(() -> callback.onUploadFailed(failure.code, failure.getMessage()));
            }
        }, "vod-svideo-upload").start();
    }

    /**
     * The backend stand-in takes no STS credentials, so new ones change nothing.
     */
    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
    }
}
