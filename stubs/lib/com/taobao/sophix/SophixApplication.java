/*
 * Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), a vendor SDK that is not served by
 * Maven Central and cannot run here. It lets the project's code run: the stub application
 * starts the real Application named by its @SophixEntry.
 */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Method;

/**
 * Base of the stub application. The subclass carries a nested class annotated with
 * {@link SophixEntry}; when the stub is attached, the Application class that annotation names is
 * created and attached to the same base context, and the stub's own lifecycle calls are passed on
 * to it, so its attachBaseContext and onCreate run as the stub starts.
 */
public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        realApplication = createRealApplication();
        try {
            // attachBaseContext is protected on ContextWrapper; calling it through the declared
            // method still runs the real Application's override.
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot attach " + realApplication.getClass().getName(), e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        realApplication.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        realApplication.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        realApplication.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        realApplication.onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        realApplication.onTerminate();
    }

    /**
     * Finds the {@link SophixEntry} on the stub application class or one of its nested classes
     * and creates the Application it names.
     */
    private Application createRealApplication() {
        SophixEntry entry = getClass().getAnnotation(SophixEntry.class);
        Class<?>[] nested = getClass().getDeclaredClasses();
        for (int i = 0; entry == null && i < nested.length; i++) {
            entry = nested[i].getAnnotation(SophixEntry.class);
        }
        if (entry == null) {
            throw new IllegalStateException(getClass().getName() + " has no @SophixEntry");
        }
        try {
            return entry.value().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + entry.value().getName(), e);
        }
    }
}
