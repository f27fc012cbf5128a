/*
 * Opens the image gallery picker with one fixed configuration and delivers the chosen media to the
 * given listener.
 */
package app.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.animators.AnimationType;

import java.util.ArrayList;

/**
 * picture_library
 */
public class PictureSelectorUtils {

    /**
     * 不带有数据的打开相册
     */
    public static void openGallery2(Activity activity, int maxSelectNum, OnResultCallbackListener listener) {
        // An empty selection list means nothing is pre-checked when the gallery opens.
        openGalleryWithSelection(activity, maxSelectNum, new ArrayList<>(), listener);
    }

    /**
     * 带有数据的打开相册
     */
    public static void openGalleryWithSelection(Activity activity, int maxSelectNum, ArrayList<LocalMedia> selection, OnResultCallbackListener listener) {
        // Shows images only, with a camera entry, previews and compression, and no GIFs or
        // cropping. A limit of 1 switches to single selection; any other limit uses multiple
        // selection. The selection list marks items that are already chosen, and results arrive
        // asynchronously through forResult.
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .maxSelectNum(maxSelectNum)
                .selectionMode(maxSelectNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .imageEngine(PictureImageEngine.getInstance())
                .isGif(false)
                .isPreviewImage(true)
                .isEnableCrop(false)
                .selectionData(selection)
                .isCompress(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(1024)
                .isAndroidQTransform(false)
                .setRecyclerAnimationMode(AnimationType.SLIDE_IN_BOTTOM_ANIMATION)
                .setButtonFeatures(257)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(listener);
    }
}
