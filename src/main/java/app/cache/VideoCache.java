/*
 * Keeps a single video proxy cache server for the whole app, created on first use with a size
 * limit, and can delete the whole cache or the files for one URL. Both clear methods call getProxy
 * first so the shared field is filled before they read it.
 */
package app.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.StorageUtils;

import java.io.File;

/**
 *
 * 视频缓存
 */
public class VideoCache {
    /**
     * Shared by all callers; it stays null until the first getProxy call.
     */
    private static HttpProxyCacheServer proxy;
    private VideoCache() {
    }

    public static boolean clearAllCache(Context context){
        getProxy(context);
        File rootFile=proxy.getCacheRoot();
       return StorageUtils.deleteFiles(rootFile);
    }

    public static boolean clearCacheFor(Context context,String url){
        getProxy(context);
        File videoFile= proxy.getCacheFile(url);
        File readyFile=  proxy.getTempCacheFile(url);
        // Removes both the finished cache file and the temp file; because of &&, the temp file is
        // not deleted when the first delete returns false.
        return StorageUtils.deleteFile(videoFile.getAbsolutePath())
                && StorageUtils.deleteFile(readyFile.getAbsolutePath());

    }

    /** 以单例模式，获取视频代理缓存 */
    public static HttpProxyCacheServer getProxy(Context context) {
        HttpProxyCacheServer proxy = VideoCache.proxy;
        // The first call stores the new server in the static field; later calls return it and do
        // not use their context argument.
        return proxy == null ? (VideoCache.proxy = createProxy(context)) : proxy;
    }

    /** 创建视频代理缓存 */
    private static HttpProxyCacheServer createProxy(Context context) {
        // 512 * 1024 * 1024 = 536870912 is passed to maxCacheSize().
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(512 * 1024 * 1024)
                .build();
    }

}
