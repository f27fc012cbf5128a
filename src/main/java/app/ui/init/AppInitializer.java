package app.ui.init;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.melrania.eatcurry.service.X5NetService;

/**
 * App-wide setup that waits for the first page: every page calls {@link #init(Application)}
 * when it is created, and only the first call does the work. It starts X5NetService, which
 * preloads the X5 web core the H5 pages run on and then stops itself.
 */
public class AppInitializer {

    private static boolean initialized;

    public static synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        initialized = true;
        Intent intent = new Intent(application, X5NetService.class);
        // 8.0起后台启动的服务要先成为前台服务，X5NetService在onCreate里调用startForeground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            application.startForegroundService(intent);
        } else {
            application.startService(intent);
        }
    }
}
