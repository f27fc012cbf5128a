/*
 * Bottom sheet that adds recruitment photos through PictureSelector, by camera or from the
 * gallery. The constructor binds both buttons and stores the caller's limit and current selection.
 * onViewClicked builds a request with compression switched on, saving into the folder from
 * getCacheDir, starts it under PictureConfig.CHOOSE_REQUEST and dismisses the sheet. It reuses the
 * popup_mine_edit_head layout. Results return through the request code, not through this class.
 */
package com.melrania.eatcurry.view.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrania.eatcurry.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.List;

import app.config2.AppPaths;
import app.util.PictureImageEngine;
import app.util.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 招聘添加图片
 */
public class RecruitmentPhotoPopup extends BasePopupWindow {
    /**
     * Null until setListener assigns it.
     */
    public RecruitmentPhotoListener listener;

    @BindView(R.id.btn_shoot)
    public TextView mBtnShoot;
    @BindView(R.id.btn_local_upload)
    public TextView mBtnLocalUpload;
    /**
     * The caller's own list object; both requests pass it to selectionData so images picked
     * earlier appear already selected.
     */
    public List<LocalMedia> selectedMedia;

    public interface RecruitmentPhotoListener {
        void onConfirm();

        void onCancel();
    }
    /**
     * Replaced on each camera tap with colors resolved from the current context.
     */
    public PictureCropParameterStyle cropStyle;
    /**
     * Cap for the gallery picker; it also chooses between single and multiple mode.
     */
    public int maxSelectNum;

    public RecruitmentPhotoPopup(Context context, int maxSelectNum, List<LocalMedia> selectedMedia) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        ButterKnifeUtil.bindView(this, getContentView());

        this.maxSelectNum = maxSelectNum;
        this.selectedMedia = selectedMedia;

        init();
    }
    
    private void init() {

    }

    // 淡入动画
    @Override
    public Animation onCreateDismissAnimation() {
        // Hiding slides the content from offset 0.0 to 1.0 over 500 ms; the show animation runs
        // the reverse.
        return getTranslateVerticalAnimation(0.0f, 1.0f, 500);
    }

    // 淡出动画
    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0f, 0.0f, 500);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_mine_edit_head);
    }

    @OnClick({R.id.btn_shoot, R.id.btn_local_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_shoot:
                cropStyle = new PictureCropParameterStyle(
                        ContextCompat.getColor(getContext(), R.color.white),
                        ContextCompat.getColor(getContext(), R.color.white),
                        ContextCompat.getColor(getContext(), R.color.black),
                        true
                );

                // The camera request compresses its output and writes it to the folder returned by
                // getCacheDir, which is created if needed while this chain is built.
                PictureSelector
                        .create(getContext())
                        .openCamera(PictureMimeType.ofImage())                         // 进入相机模式
                        .theme(R.style.picture_white_style)                      // 主题样式设置
                        .setPictureCropStyle(cropStyle)
                        .imageEngine(PictureImageEngine.getInstance())                                  // 图片加载引擎
                        .isCompress(true)                              // 是否压缩
                        .minimumCompressSize(100) // 小于多少kb的图片不压缩
                        .compressSavePath(getCacheDir())
                        .selectionData(selectedMedia)                         // 当前已选中的图片
                        .isAndroidQTransform(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                // dismiss() follows forResult in both branches.
                dismiss();
                break;
            case R.id.btn_local_upload:
                // With maxSelectNum 4 the gallery opens in MULTIPLE mode; with 1 or less it uses
                // SINGLE.
                int selectionMode = maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE;

                // The gallery request also compresses, with the same 100 threshold and save folder
                // as the camera request, and it keeps the camera tile in the grid.
                PictureSelector
                        .create(getContext())
                        .openGallery(PictureMimeType.ofImage())                 // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_white_style)                      // 主题样式设置
                        .imageEngine(PictureImageEngine.getInstance())                                  // 图片加载引擎
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)                              // 最小选择数量
                        .imageSpanCount(3)                             // 每行显示个数
                        .selectionMode(selectionMode)        // 多选 or 单选 PictureConfig.SINGLE 单选  PictureConfig.MULTIPLE 多选
                        .isPreviewImage(true)                          // 是否可预览图片
                        .minimumCompressSize(100)
                        .isCamera(true)                                // 是否显示拍照按钮
                        .isZoomAnim(true)                              // 图片列表点击 缩放效果
                        .isCompress(true)                              // 是否压缩
                        .compressSavePath(getCacheDir())
                        .isGif(false)                                   // 是否显示gif图片
                        .isDragFrame(true)                             // 是否可拖动裁剪框(固定)
                        .selectionData(selectedMedia)                         // 当前已选中的图片
                        .isAndroidQTransform(false)
                        .compressSavePath(getCacheDir())
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                dismiss();
                break;
        }
    }

    public void setListener(RecruitmentPhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Evaluated once for each compressSavePath argument while a request is built. mkdirs() also
     * returns false when the folder already exists, so the path comes back whether or not it was
     * created.
     */
    private String getCacheDir() {
        String cacheDir = AppPaths.CACHE_DIR;

        File cacheFile = new File(cacheDir);

        if (!cacheFile.mkdirs()) {
            // 创建文件夹失败
        }

        return cacheDir;
    }
}
