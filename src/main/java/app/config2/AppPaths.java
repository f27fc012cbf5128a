package app.config2;

import java.io.File;

import app.util.StorageUtil;

/**
 * Directories the app writes its own files to, under StorageUtil's storage root. Every path ends
 * with a separator, so a file name can be appended directly.
 */
public class AppPaths {

    /** 缓存目录，设置里的清除缓存会清空它 */
    public static final String CACHE_DIR = StorageUtil.getStorageDir() + "/cache/";

    /** 拍照的图片 */
    public static final String PHOTO_DIR = StorageUtil.getStorageDir() + "/photo/";

    /** 视频封面 */
    public static final String COVER_DIR = StorageUtil.getStorageDir() + "/cover/";

    static {
        new File(CACHE_DIR).mkdirs();
        new File(PHOTO_DIR).mkdirs();
        new File(COVER_DIR).mkdirs();
    }
}
