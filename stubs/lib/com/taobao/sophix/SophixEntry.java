/*
 * Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), a vendor SDK that is not served by
 * Maven Central and cannot run here. It lets the project's code run.
 */
package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the real Application behind a {@link SophixApplication}. It is put on a class nested in
 * the stub application, and {@link SophixApplication} reads it at start-up.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {

    Class<? extends Application> value();
}
