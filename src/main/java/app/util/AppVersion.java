/*
 * Reads this app's version code and version name from the PackageManager, returning 0 or an empty
 * string if the package lookup fails.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.config2.App;

public class AppVersion {
    public static long getVersionCode() {
        long versionCode = 0;
        try {
            PackageInfo pi = App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
            // From API 28 the long version code also carries versionCodeMajor; older releases have
            // only the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e1) {
        }
        return versionCode;
    }

    public static String getVersionName() {
        String versionName = "";
        try {
            PackageManager pm = App.getInstance().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(App.getInstance().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
        }
        return versionName;
    }
}
