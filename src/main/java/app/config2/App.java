package app.config2;

import android.app.Application;
import android.content.Context;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.melrania.eatcurry.bean.login.DaoMaster;
import com.melrania.eatcurry.bean.login.DaoSession;
import com.melrania.eatcurry.sdk.cockroach.CrashLogActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.litepal.LitePal;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.system.CrashHandler2;

/**
 * The application. It is PictureSelector's IApp too, whose SPUtils keep the app's settings.
 */
public class App extends Application implements IApp {

    private static App instance;

    /**
     * The screen size in pixels, read when the application starts.
     */
    public static int screenWidth;
    public static int screenHeight;

    private DaoSession daoSession;

    // The refresh layouts get their pull-down header and pull-up footer from here; without them
    // no list refreshes or loads its next page.
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PictureAppMaster.getInstance().setApp(this);
        LitePal.initialize(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        installCrashHandler();
    }

    /**
     * Each uncaught exception leaves its stack trace in a new file of CrashLogActivity's folder;
     * the handler that was there before then runs as it would have.
     */
    private void installCrashHandler() {
        CrashHandler2 crashHandler = new CrashHandler2() {
            @Override
            public void onError(Throwable ex) {
                writeCrashLog(ex);
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onUncaught(Thread t, Throwable e) {
                writeCrashLog(e);
            }
        };
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            crashHandler.dispatchUncaught(thread, throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    /**
     * The file is named after the crash time, so that the log screen lists the newest first.
     */
    private void writeCrashLog(Throwable throwable) {
        File dir = CrashLogActivity.getLogDir(this);
        dir.mkdirs();
        String name = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.US).format(new Date()) + ".log";
        try (PrintWriter out = new PrintWriter(new File(dir, name))) {
            throwable.printStackTrace(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The greenDAO session of the older screens (login info, cached works and their authors). The
     * database opens on first use.
     */
    public DaoSession getDatabase() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "eatcurry.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return null;
    }
}
