package app.config2;

import android.app.Application;
import android.content.Context;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;

import org.litepal.LitePal;

/**
 * The application. It is PictureSelector's IApp too, whose SPUtils keep the app's settings.
 */
public class App extends Application implements IApp {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PictureAppMaster.getInstance().setApp(this);
        LitePal.initialize(this);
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
