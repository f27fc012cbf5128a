/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), a vendor SDK that
 * is not served by Maven Central and cannot reach Aliyun here. It lets the project's code run:
 * files go to the backend stand-in named by the system property vod.endpoint.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the queued files one after the other on a background thread and reports every event
 * on the main thread. A failed file is reported and the next one goes on.
 */
public class VODUploadClientImpl implements VODUploadClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final VodHttpClientConfig config = new VodHttpClientConfig.Builder().build();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        files.add(info);
    }

    @Override
    public void start() {
        List<UploadFileInfo> queue = new ArrayList<>(files);
        files.clear();
        new Thread(() -> {
            for (UploadFileInfo info : queue) {
                upload(info);
            }
        }, "vod-upload").start();
    }

    /**
     * The backend stand-in takes no upload auth, so there is nothing to set.
     */
    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
    }

    /**
     * The backend stand-in takes no upload auth; the retry goes on without it.
     */
    @Override
    public void resumeWithAuth(String uploadAuth) {
    }

    private void upload(UploadFileInfo info) {
        mainHandler.post(() -> callback.onUploadStarted(info));
        long totalSize = info.getFilePath() == null ? 0 : new File(info.getFilePath()).length();
        try {
            VodBackendUpload.putWithRetries(info.getFilePath(), config,
                    sent -> mainHandler.post(() -> callback.onUploadProgress(info, sent, totalSize)),
                    failure -> mainHandler.post(() -> {
                        callback.onUploadRetry(failure.code, failure.getMessage());
                        callback.onUploadRetryResume();
                    }));
            mainHandler.post(() -> callback.onUploadSucceed(info));
        } catch (VodBackendUpload.Failure failure) {
            mainHandler.post(() -> callback.onUploadFailed(info, failure.code, failure.getMessage()));
        }
    }
}
