package com.danikula.videocache;

import java.io.File;

/**
 * Stand-in for AndroidVideoCache's StorageUtils (not served by any registry), written from the
 * app's callers: deletes cache files.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    public static boolean deleteFiles(File directory) {
        File[] files = directory.listFiles();
        boolean deleted = true;
        if (files != null) {
            for (File file : files) {
                deleted &= file.delete();
            }
        }
        return deleted;
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
