package app.cache;

import android.content.Context;

import f.h.a.i_2;
import f.h.a.w;

import java.io.File;

/**
 *
 * 视频缓存
 */
public class VideoCache {
    private static i_2 proxy;
    private VideoCache() {
    }

    public static boolean clearAllCache(Context context){
        getProxy(context);
        File rootFile=proxy.h();
       return w.b(rootFile);
    }

    public static boolean clearCacheFor(Context context,String url){
        getProxy(context);
        File videoFile= proxy.m(url);
        File readyFile=  proxy.g(url);
        // Short-circuits: if the first call returns false, the second is skipped and false is
        // returned.
        return w.a(videoFile.getAbsolutePath())
                && w.a(readyFile.getAbsolutePath());

    }

    /** 以单例模式，获取视频代理缓存 */
    public static i_2 getProxy(Context context) {
        // Created on first call and then reused.
        i_2 proxy = VideoCache.proxy;
        return proxy == null ? (VideoCache.proxy = createProxy(context)) : proxy;
    }

    /** 创建视频代理缓存 */
    private static i_2 createProxy(Context context) {
        // 512 * 1024 * 1024 = 536870912 is passed to i().
        return new i_2.b_2(context)
                .i(512 * 1024 * 1024)
                .b();
    }

}
