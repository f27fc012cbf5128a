/*
 * Shows a bottom sheet whose two buttons both open the PictureSelector image picker, one straight
 * into the camera and one into the gallery, each set up for one image with a square crop under a
 * round mask. The constructor binds both buttons through ButterKnifeUtil, so taps reach
 * onViewClicked. That method picks the entry point by view id, applies one shared settings chain,
 * starts the picker under PictureConfig.CHOOSE_REQUEST and then closes the sheet. The chosen image
 * does not come back to this class; it returns to whatever handles that request code.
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
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.style.PictureCropParameterStyle;

import androidx.core.content.ContextCompat;

import java.io.File;

import app.config2.AppPaths;
import app.util.PictureImageEngine;
import app.util.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 修改头像
 */
public class EditHeadPopup extends BasePopupWindow {
    /**
     * Starts null; setListener replaces it.
     */
    public EditHeadListener listener;

    @BindView(R.id.btn_shoot)
    public TextView mBtnShoot;
    @BindView(R.id.btn_local_upload)
    public TextView mBtnLocalUpload;
    /**
     * Rebuilt on each button tap just before the picker starts, so its colors come from the
     * context current at that moment.
     */
    public PictureCropParameterStyle cropStyle;

    public interface EditHeadListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Bottom-anchored popup. ButterKnifeUtil.bind must run here, before any tap, so that both buttons
     * reach onViewClicked.
     */
    public EditHeadPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        ButterKnifeUtil.bindView(this, getContentView());

        init();
    }

    private void init() {

    }

    // 淡入动画
    @Override
    public Animation onCreateDismissAnimation() {
        // Hiding moves the content from offset 0.0 to 1.0 over 500 ms; onCreateShowAnimation runs
        // the same move in reverse, so the sheet enters and leaves along one path.
        return getTranslateVerticalAnimation(0.0f, 1.0f, 500);
    }

    // 淡出动画
    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0f, 0.0f, 500);
    }

    @Override
    public View onCreateContentView() {
        // This layout must hold both btn_shoot and btn_local_upload, because the binding run in
        // the constructor looks up both ids in it and throws if one is absent.
        return createPopupById(R.layout.popup_mine_edit_head);
    }

    @OnClick({R.id.btn_shoot, R.id.btn_local_upload})
    public void onViewClicked(View view) {
        // This stays null for any other view id. The early return then skips both the picker and
        // dismiss().
        PictureSelectionModel pictureModel = null;

        // A tap on btn_shoot yields a camera-backed model and a tap on btn_local_upload a
        // gallery-backed one; both then get the same settings below.
        switch (view.getId()) {
            case R.id.btn_shoot:
                pictureModel = PictureSelector
                        .create(getContext())
                        .openCamera(PictureMimeType.ofImage());
                break;
            case R.id.btn_local_upload:
                pictureModel = PictureSelector
                        .create(getContext())
                        .openGallery(PictureMimeType.ofImage());
                break;
        }

        if (pictureModel == null) { return; }

        // ContextCompat uses getContext() as the Context here, so getContext() must return a
        // non-null Context when a button is tapped.
        cropStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.black),
                true
        );

        // SINGLE mode with minSelectNum 1 means exactly one image is taken. isEnableCrop with
        // withAspectRatio(1, 1) sends it to the crop screen, where circleDimmedLayer dims
        // everything outside a circle over the square. isCamera(false) only hides the camera tile
        // inside the gallery grid.
        pictureModel.theme(R.style.picture_white_style)                      // 主题样式设置
                .setPictureCropStyle(cropStyle)
                .imageEngine(PictureImageEngine.getInstance())                                  // 图片加载引擎
                .minSelectNum(1)                               // 最小选择数量
                .imageSpanCount(3)                             // 每行显示个数
                .selectionMode(PictureConfig.SINGLE)        // 多选 or 单选 PictureConfig.SINGLE 单选  PictureConfig.MULTIPLE 多选
                .isPreviewImage(true)                          // 是否可预览图片
                .isCamera(false)                                // 是否显示拍照按钮
                .isCompress(false)                              // 是否压缩
                .isZoomAnim(true)                              // 图片列表点击 缩放效果
                .isEnableCrop(true)                            // 显示裁剪
                .cutOutQuality(80)    // 裁剪输出质量
                .freeStyleCropEnabled(true)
                .setCircleStrokeWidth(2) // 圆圈描边宽度
                .withAspectRatio(1, 1)                           // 裁剪比例
                .circleDimmedLayer(true)
                .isGif(false)                                   // 是否显示gif图片
                .isDragFrame(true)                             // 是否可拖动裁剪框(固定)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);

        // The sheet closes once the picker has been asked to start; neither path calls a listener
        // method.
        dismiss();
    }

    public void setListener(EditHeadListener listener) {
        this.listener = listener;
    }

    /**
     * mkdirs() also returns false when the folder already exists, so the empty branch runs then
     * too, and the path is returned whether or not the folder was created.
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
