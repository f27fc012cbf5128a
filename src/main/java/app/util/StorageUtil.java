/*
 * Resolves and caches an app storage directory, and offers recursive delete, size and path helpers
 * for the file system. getStorageDir computes the directory on its first call and keeps it in a
 * static field for the rest of the process. It prefers a folder under the external storage root,
 * named by APP_DATA_DIR, when storage is mounted, and falls back to the app's internal files
 * directory otherwise. toOutputPath builds file paths under that directory. The delete helpers
 * walk directories depth-first, so children are removed before their parent.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;

import app.config2.App;

import java.io.File;
import java.util.Locale;

public class StorageUtil {

    private static final String TAG = "StorageUtil";

    /** 私有目录 */
    private static String APP_DATA_DIR = "/Android/data/com.melrania.eatcurry";

    /** 系统存储根目录 */
    private static String baseDir;

    /** 系统存储临时目录 */
    private static String cacheDir;

    /**
     * 删除给出文件夹下的文件,但是不删除此文件夹）
     *
     * @param directoryPath directoryPath
     */
    public static boolean deleteDirContents (String directoryPath) {
        // Returns false only when the path does not exist, and true otherwise, whatever the
        // individual deletes returned. The directory itself is kept.
        File file = new File(directoryPath);

        if (!file.exists()) {
            return false;
        }

        File[] files = file.listFiles();

        for(int i = 0; i < files.length; i++) {

            if (files[i].exists() && files[i].isFile()) {
                // 如果当前项为文件则删除
                files[i].delete();
            } else if (files[i].exists() && files[i].isDirectory()) {
                // 如果当前项为文件夹则先清空再删除
                deleteDirContents(files[i].getAbsolutePath());

                files[i].delete();
            }
        }

        return true;
    }

    /**
     * 递归删除目录,需要先将目录清空才能删
     *
     * @param directory 指定待删除的目录
     */
    public static boolean deleteRecursively (File directory) {
        // A null or missing target counts as already deleted and returns true.
        if (directory == null || !directory.exists()) {
            return true;
        }

        if (directory.isFile()) {
            return directory.delete();
        } else if (!directory.isDirectory()) {
            return false;
        }

        File[] files = directory.listFiles();

        // Child delete results are ignored. Any child left behind makes the final directory delete
        // fail, and that failure is what gets returned.
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                deleteRecursively(file);
            }
        }

        return directory.delete();
    }

    public static boolean deleteDirectory(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return true;
        }

        // 将目录下的所有子项目都删掉
        return deleteRecursively(new File(dirPath));
    }

    /**
     * 取SD卡中存储根目录
     *
     * @return cacheDir
     */
    public static String getStorageDir () {
        // Any Throwable while querying external storage also falls back to the internal files
        // directory. mkdirs runs only on first resolution, and its result is not checked.
        if (TextUtils.isEmpty(cacheDir)) {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    cacheDir = Environment.getExternalStorageDirectory().getPath() + APP_DATA_DIR;

                    if (TextUtils.isEmpty(cacheDir)) {
                        cacheDir = App.getInstance().getFilesDir().getAbsolutePath();
                    }
                } else {
                    cacheDir = App.getInstance().getFilesDir().getAbsolutePath();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();

                cacheDir = App.getInstance().getFilesDir().getAbsolutePath();
            }

            File file = new File(cacheDir);

            if (!file.exists()) {
                file.mkdirs();
            }
        }

        return cacheDir;
    }

    public static String formatSize(long fileSize) {
        // Sizes below 1 MiB print in Kb and larger ones in Mb, to one decimal in the default
        // locale: 1536 gives "1.5Kb" and 3,145,728 gives "3.0Mb".
        if (fileSize < 1024 * 1024) {
            //kb
            return String.format(Locale.getDefault(), "%.1f", fileSize * 1.0 / 1024) + "Kb";
        } else {
            // mb
            return String.format(Locale.getDefault(), "%.1f", fileSize * 1.0 / (1024 * 1024)) + "Mb";
        }
    }
    public static boolean existsPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File pathFile = new File(path);

        return pathFile.exists();
    }
    /**
     * 取SD卡中文件夹总大小
     *
     * @return 目录下的所有文件大小总和
     */
    public static long getDirSize(File file){
        // Sums file lengths recursively; a missing path gives 0.
        long size=0;
        if(file.exists()){
            File[] childFile=file.listFiles();
            for (int i=0;i<childFile.length;i++){
                size+=childFile[i].isDirectory()?getDirSize(childFile[i]):childFile[i].length();
            }
        }
        return size;
    }

    /**
     * 输出文件的完整路径：存储根目录下的fileName
     *
     * @param fileName 文件名
     */
    public static String toOutputPath(String fileName) {
        return getStorageDir() + File.separator + fileName;
    }
}
