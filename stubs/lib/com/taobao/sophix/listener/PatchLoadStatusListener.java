/*
 * Stand-in for the Sophix hot-fix SDK (com.taobao.sophix), a vendor SDK that is not served by
 * Maven Central and cannot run here. It lets the project's code run.
 */
package com.taobao.sophix.listener;

/**
 * Hears how patch loading went; code is one of the {@link com.taobao.sophix.PatchStatus} codes.
 */
public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
