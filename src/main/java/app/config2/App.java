package app.config2;

import android.app.Application;
import android.content.Context;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.melrania.eatcurry.bean.login.DaoMaster;
import com.melrania.eatcurry.bean.login.DaoSession;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.litepal.LitePal;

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
