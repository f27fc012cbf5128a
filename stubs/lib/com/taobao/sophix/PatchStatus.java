/*
 * Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), a vendor SDK that is not served by
 * Maven Central and cannot run here. It lets the project's code run.
 */
package com.taobao.sophix;

/**
 * Codes reported to the patch load listener.
 */
public final class PatchStatus {

    /** A patch was loaded. */
    public static final int CODE_LOAD_SUCCESS = 1;
    /** There is no patch to load. This is the only code the stand-in reports. */
    public static final int CODE_LOAD_NO_PATCH = 6;
    /** A patch was preloaded and takes effect after a restart. */
    public static final int CODE_LOAD_RELAUNCH = 12;

    private PatchStatus() {
    }
}
