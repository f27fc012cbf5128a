/*
 * Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), a vendor SDK that is not served by
 * Maven Central and cannot run here. It lets the project's code run: there is no patch server,
 * so loading always reports that there is no patch.
 */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * Patch loading, configured with chained setters and started with {@link #initialize()}.
 */
public class SophixManager {

    /** Mode reported with every status: patches are handled at start-up. */
    private static final int MODE_LOAD = 0;

    private static final SophixManager INSTANCE = new SophixManager();

    private Application context;
    private String appVersion;
    private boolean enableDebug;
    private boolean enableFullLog;
    private PatchLoadStatusListener listener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * The keys identify the app to the patch server; the stand-in has no server, so they are not
     * kept.
     */
    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        this.enableFullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Loads the local patch, of which there is none.
     */
    public void initialize() {
        reportNoPatch();
    }

    /**
     * Asks the patch server for a new patch, of which there is none.
     */
    public void queryAndLoadNewPatch() {
        reportNoPatch();
    }

    private void reportNoPatch() {
        if (listener != null) {
            listener.onLoad(MODE_LOAD, PatchStatus.CODE_LOAD_NO_PATCH, "no patch", 0);
        }
    }
}
