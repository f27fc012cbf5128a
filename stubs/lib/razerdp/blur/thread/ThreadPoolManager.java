/*
 * Stand-in for BasePopup 2.x (razerdp.blur.thread.ThreadPoolManager; not served by any registry),
 * written from the app's callers.
 */
package razerdp.blur.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on a shared pool of background threads.
 */
public class ThreadPoolManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ThreadPoolManager");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPoolManager() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
