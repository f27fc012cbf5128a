/*
 * Uploads content to an OSS bucket using temporary STS credentials from the token bean. Each
 * upload method moves to a ThreadPoolManager thread, builds a new credential provider and
 * OSSClient from the token and the static endpoint, and starts an asynchronous put. Results come
 * back through one of the two callback interfaces. The methods differ only in payload type, string
 * or byte array, and in whether a caller-supplied code is passed along to the callback. No client
 * is cached, so every call pays for setup but picks up the current endpoint and token.
 */
package app.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melrania.eatcurry.bean.AliStsBean;

import razerdp.blur.thread.ThreadPoolManager;

public class OssUploader {

    /**
     * The OSS endpoint the uploads go to.
     */
    public static String endpoint = "oss-cn-beijing.aliyuncs.com";

    /**
     * Returns at once, and the work and the result both happen on other threads. The callback gets
     * objectKey back on success but no key on failure.
     */
    public static void uploadString(Context context, AliStsBean.OssTokenView ossToken, String objectKey, String content, UploadCallback callback) {
        ThreadPoolManager.execute(() -> {
            // Token fields are read when the task runs, not when uploadString is called.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            // Connection and socket timeouts are in milliseconds: 15 * 1000 gives 15 seconds each.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            // At most 5 requests run at once on this client, and failed requests are retried at
            // most twice.
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
            OSSClient oss = new OSSClient(context, endpoint, credentialProvider, conf);
            PutObjectRequest put = new PutObjectRequest(ossToken.getBucket(), objectKey, content);
            // The callback methods are called straight from the SDK's completion callback; nothing
            // here switches to the main thread before UI code uses the result.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    callback.onSuccess3(request, result, objectKey);
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    callback.onFailure3(request, clientException, serviceException);
                }
            });
        });
    }

    /**
     * Same as uploadString, but code is passed through untouched to both onSuccess2 and
     * onFailure2, so the caller can tell which of several concurrent uploads finished.
     */
    public static void uploadStringWithCode(Context context, AliStsBean.OssTokenView ossToken, int code, String objectKey, String content, UploadWithCodeCallback callback) {
        ThreadPoolManager.execute(() -> {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
            OSSClient oss = new OSSClient(context, endpoint, credentialProvider, conf);
            PutObjectRequest put = new PutObjectRequest(ossToken.getBucket(), objectKey, content);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // objectKey and code are captured from the method arguments, so each put
                    // reports its own values.
                    callback.onSuccess2(request, result, code, objectKey);
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    callback.onFailure2(request, clientException, serviceException, code);
                }
            });
        });
    }

    /**
     * Same flow as uploadString, with the object body taken from a byte array instead of a string.
     */
    public static void uploadBytes(Context context, AliStsBean.OssTokenView ossToken, String objectKey, byte[] data, UploadCallback callback) {
        ThreadPoolManager.execute(() -> {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
            OSSClient oss = new OSSClient(context, endpoint, credentialProvider, conf);
            PutObjectRequest put = new PutObjectRequest(ossToken.getBucket(), objectKey, data);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    callback.onSuccess3(request, result, objectKey);
                }
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    callback.onFailure3(request, clientException, serviceException);
                }
            });
        });
    }

    /**
     * Uploads the local file at filePath under objectKey, with the token and the same client
     * settings as uploadString. On success the callback gets objectKey back.
     */
    public static void upload(Context context, AliStsBean stsBean, String objectKey, String filePath, UploadCallback callback) {
        uploadString(context, stsBean.getOssTokenView(), objectKey, filePath, callback);
    }

    /**
     * 统一上传
     */
    public interface UploadCallback {
        /**
         * Called on success with the key the object was stored under.
         */
        void onSuccess3(PutObjectRequest put, PutObjectResult result, String uploadKey);
        /**
         * Failure reports no key, so callers needing one must keep it themselves.
         */
        void onFailure3(PutObjectRequest put, ClientException clientException, ServiceException serviceException);
    }

    /**
     * 指定code上传
     */
    public interface UploadWithCodeCallback {
        /**
         * code is the value given to uploadStringWithCode, echoed unchanged.
         */
        void onSuccess2(PutObjectRequest put, PutObjectResult result, int code, String uploadKey);
        /**
         * Failure echoes code too, but not the object key.
         */
        void onFailure2(PutObjectRequest put, ClientException clientException, ServiceException serviceException, int code);
    }
}
