package app.util;

import android.Manifest;
import android.annotation.SuppressLint;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 运行时权限的工具类
 */
public class PermissionUtils {

    /**
     * 权限申请的结果
     */
    public interface OnPermissionResult {
        void onResult(boolean isGranted);
    }

    /**
     * 申请拍照和读写存储的权限，全部同意时结果为true
     */
    @SuppressLint("CheckResult")
    public static void requestPhotoPermission(FragmentActivity activity, OnPermissionResult result) {
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(result::onResult);
    }
}
