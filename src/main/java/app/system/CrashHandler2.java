/*
 * Subclasses implement the onError, onFinished and onUncaught hooks, and may override onWarning.
 * Callers go through the four final wrappers, each of which forwards to exactly one hook.
 */
package app.system;

/**
 * 各回调中抛出的异常只打印，不再向外抛出
 */
public abstract class CrashHandler2 {

    public final void reportError(Throwable ex) {
        try {
            onError(ex);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void notifyFinished() {
        try {
            onFinished();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void reportWarning(Throwable ex) {
        try {
            onWarning(ex);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void dispatchUncaught(Thread t, Throwable e) {
        try {
            onUncaught(t, e);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public abstract void onError(Throwable ex);

    public abstract void onFinished();

    /**
     * This hook is optional, and by default warnings are ignored.
     */
    public void onWarning(Throwable ex) {
    }

    public abstract void onUncaught(Thread t, Throwable e);

}
