/*
 * Supplies a window token. The base getWindowToken returns null, and subclasses may override it.
 */
package app.system;

import android.os.IBinder;

public class WindowTokenProvider {

    public IBinder getWindowToken() {
        return null;
    }
}
