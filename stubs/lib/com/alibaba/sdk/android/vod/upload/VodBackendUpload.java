/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), a vendor SDK that
 * is not served by Maven Central and cannot reach Aliyun here. It lets the project's code run:
 * files go to the backend stand-in instead of Aliyun.
 */
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * One file upload to the backend stand-in: a PUT of the file's bytes to
 * {@code <vod.endpoint>vod/upload?fileName=<name>}, answered with {"videoId":"...","url":"..."}.
 * The endpoint comes from the system property {@value #ENDPOINT_PROPERTY}. Runs on the calling
 * (background) thread.
 */
final class VodBackendUpload {

    static final String ENDPOINT_PROPERTY = "vod.endpoint";

    private static final int BUFFER_SIZE = 8 * 1024;

    /** Hears the running count of bytes sent. */
    interface ProgressListener {
        void onProgress(long sentBytes);
    }

    /** Hears a failed attempt that is about to be retried. */
    interface RetryListener {
        void onRetry(Failure failure);
    }

    /** A failed upload, with the code and message the callbacks report. */
    static final class Failure extends Exception {

        final String code;

        Failure(String code, String message, Throwable cause) {
            super(message, cause);
            this.code = code;
        }
    }

    final String videoId;
    final String url;

    private VodBackendUpload(String videoId, String url) {
        this.videoId = videoId;
        this.url = url;
    }

    /**
     * Tries the upload once and then up to the config's retry count more times. Before each retry
     * the retry listener hears the failure.
     */
    static VodBackendUpload putWithRetries(String filePath, VodHttpClientConfig config, ProgressListener progress,
                                           RetryListener retry) throws Failure {
        if (filePath == null) {
            throw new Failure("FileNotExist", "no file given", null);
        }
        File file = new File(filePath);
        for (int attempt = 0; ; attempt++) {
            try {
                return put(file, config, progress);
            } catch (Failure failure) {
                if (attempt >= config.getMaxRetryCount()) {
                    throw failure;
                }
                retry.onRetry(failure);
            }
        }
    }

    private static VodBackendUpload put(File file, VodHttpClientConfig config, ProgressListener progress) throws Failure {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null) {
            throw new Failure("NoEndpoint", "system property " + ENDPOINT_PROPERTY + " is not set", null);
        }
        HttpURLConnection connection = null;
        try {
            URL target = new URL(endpoint + "vod/upload?fileName="
                    + URLEncoder.encode(file.getName(), StandardCharsets.UTF_8.name()));
            connection = (HttpURLConnection) target.openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(config.getConnectionTimeout());
            connection.setReadTimeout(config.getSocketTimeout());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[BUFFER_SIZE];
                long sent = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    sent += read;
                    progress.onProgress(sent);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new Failure(String.valueOf(status), "upload of " + file.getName() + " answered "
                        + status + " " + readAll(connection.getErrorStream()), null);
            }
            JSONObject answer = new JSONObject(readAll(connection.getInputStream()));
            return new VodBackendUpload(answer.optString("videoId"), answer.optString("url"));
        } catch (IOException | JSONException e) {
            throw new Failure(e.getClass().getSimpleName(), "upload of " + file.getName() + " failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
