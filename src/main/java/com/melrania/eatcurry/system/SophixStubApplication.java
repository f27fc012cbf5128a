/*
 * Boots the app through Sophix hot-patching before the real application code runs. The platform
 * calls attachBaseContext first, which installs MultiDex and then initialises the SophixManager
 * singleton with the app's version name, debug flags and a patch-status callback. The nested stub
 * names App as the application Sophix hands control to once patching is set up. Patch load results
 * come back through onPatchLoadStatus, which only logs the two success codes.
 */
package com.melrania.eatcurry.system;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

import app.config2.App;
import app.config2.Constants;

public class SophixStubApplication extends SophixApplication {

    // 此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @Keep
    @SophixEntry(App.class)
    static public class RealApplicationStub {

    }

    private final String tag = "SophixStubApplication";
    
    private void initSophix() {
        // Fallback version sent to Sophix when the package lookup below throws and the empty catch
        // swallows the error.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(Constants.debugToast)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> onPatchLoadStatus(mode, code, info, handlePatchVersion))
                .initialize();
    }

    // 此接口用于获知补丁加载情况，建议对于加载状况进行监控
    private void onPatchLoadStatus(int mode, int code, String info, int handlePatchVersion) {
        // 1：补丁加载成功；12：补丁已预加载，需重启生效
        if (code == 1) {
            Log.i(tag, "sophix load patch success!");
        } else if (code == 12) {
            // 如果需要在后台重启，建议此处用SharePreference保存状态。
            Log.i(tag, "sophix preload patch success. restart app to make effect.");
        }
    }

    /**
     * attachBaseContext runs before the Application's onCreate, the earliest hook available, which
     * is why MultiDex and then Sophix are set up here in that order.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex支持
        MultiDex.install(this);
        // 请尽早初始化 Sophix
        initSophix();
    }
}
