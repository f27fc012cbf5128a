package app.cache;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays videos through the shared cache proxy of VideoCache and preloads the start of upcoming
 * videos, so a list can begin playing them from the cache.
 */
public class ProxyCacheUtils {

    /** 每个视频预加载的字节数 */
    public static final int PRELOAD_LENGTH = 512 * 1024;

    private static ProxyCacheUtils instance;

    private final HttpProxyCacheServer proxy;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** 按原始url保存的预加载任务 */
    private final Map<String, PreloadTask> preloadTasks = new HashMap<>();

    private ProxyCacheUtils(Context context) {
        proxy = VideoCache.getProxy(context.getApplicationContext());
    }

    public static synchronized ProxyCacheUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyCacheUtils(context);
        }
        return instance;
    }

    /**
     * 播放用的地址：经过缓存代理的url，已缓存完的视频是本地文件地址
     */
    public String getProxyUrl(String url) {
        return proxy.getProxyUrl(url);
    }

    /**
     * 开始预加载url的前PRELOAD_LENGTH字节，已在预加载或已缓存完的不重复加载。
     * position是它在列表中的位置，预加载按加入的顺序进行。
     */
    public synchronized void addPreloadTask(String url, int position) {
        if (preloadTasks.containsKey(url) || proxy.isCached(url)) {
            return;
        }
        PreloadTask task = new PreloadTask(url);
        preloadTasks.put(url, task);
        executor.execute(task);
    }

    /**
     * 取消url的预加载
     */
    public synchronized void removePreloadTask(String url) {
        PreloadTask task = preloadTasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * 取消所有的预加载
     */
    public synchronized void release() {
        for (PreloadTask task : preloadTasks.values()) {
            task.cancel();
        }
        preloadTasks.clear();
    }

    private synchronized void onTaskFinished(PreloadTask task) {
        if (preloadTasks.get(task.url) == task) {
            preloadTasks.remove(task.url);
        }
    }

    /**
     * Reads the first bytes of a video through the proxy, which stores them in the cache.
     */
    private class PreloadTask implements Runnable {

        final String url;

        private volatile boolean cancelled;

        PreloadTask(String url) {
            this.url = url;
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                if (!cancelled) {
                    connection = (HttpURLConnection) new URL(proxy.getProxyUrl(url)).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    InputStream in = new BufferedInputStream(connection.getInputStream());
                    byte[] buffer = new byte[8 * 1024];
                    int total = 0;
                    int length;
                    while (!cancelled && total < PRELOAD_LENGTH && (length = in.read(buffer)) != -1) {
                        total += length;
                    }
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                onTaskFinished(this);
            }
        }
    }
}
