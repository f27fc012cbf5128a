/*
 * Stand-in for BasePopup 2.x (razerdp.util.log.PopupLog; not served by any registry), written
 * from the app's callers.
 */
package razerdp.util.log;

import android.util.Log;

/**
 * Logs any number of objects on one line under a tag.
 */
public class PopupLog {

    private PopupLog() {
    }

    public static void i(String tag, Object... objects) {
        Log.i(tag, join(objects));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tag, join(objects));
    }

    private static String join(Object... objects) {
        StringBuilder builder = new StringBuilder();
        for (Object object : objects) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            if (object instanceof Throwable) {
                builder.append(Log.getStackTraceString((Throwable) object));
            } else {
                builder.append(object);
            }
        }
        return builder.toString();
    }
}
