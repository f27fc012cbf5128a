/*
 * Shows a video cover image from the path passed in the intent and lets the user crop it, draw on
 * it, or go on to publishing. Crop and edit each run as a separate activity started for a result.
 * The editor is given coverPath as its save target, so its result just reloads that path, while a
 * crop result reloads from the path UCrop returns. coverPath is set once in initData and read by
 * every button. The presenter callbacks are empty because this page makes no request.
 */
package com.melrania.eatcurry.view.activity.record;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.bean.BaseObjectBean;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.yalantis.ucrop.UCrop;

import androidx.annotation.Nullable;

import java.io.File;

import app.ui.base.PresenterActivity;
import app.ui.base.BaseView;
import app.common.core.presenter.UserPresenter;

import me.kareluo.imaging.IMGEditActivity;

import androidx.core.content.ContextCompat;

/**
 * 封面确认
 */
public class CoverConfirmActivity extends PresenterActivity<UserPresenter> implements BaseView.DataCallback {
    @BindView(R.id.img_cover)
    public ImageView mImgCover;
    @BindView(R.id.back_iv)
    public ImageView mBackIv;
    @BindView(R.id.btn_cover_tailor)
    public TextView mBtnCoverTailor;
    @BindView(R.id.btn_cover_character)
    public TextView mBtnCoverCharacter;
    @BindView(R.id.video_btn_container_ll)
    public LinearLayout mVideoBtnContainerLl;
    /**
     * Local path or URI string of the cover; it is read from the intent and never reassigned, so
     * reloads after editing point at the same location.
     */
    public String coverPath;
    public static final int REQUEST_EDIT_IMAGE = 2167;

    @Override
    public void initData() {
        coverPath = getIntent().getStringExtra("intent_cover_path");
        loadCover(coverPath);
    }

    private void loadCover(String url) {
        // The edited cover is saved under the same path, so both caches are bypassed
        Glide.with(this).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgCover);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the result code and the request code to match; a cancelled crop
        // or edit matches no branch and leaves the shown image unchanged.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //resultUri就是自定义裁剪后选择的图片url
            Uri resultUri = UCrop.getOutput(data);
            loadCover(resultUri.getPath());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_IMAGE) {
            loadCover(coverPath);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_cover);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_iv, R.id.btn_cover_tailor, R.id.btn_cover_character, R.id.btn_next})
    public void onViewClicked(View view) {
        boolean isHttp = PictureMimeType.isHasHttp(coverPath);
        boolean isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
        Uri outUri;
        if (isHttp || isAndroidQ) {
            outUri = Uri.parse(coverPath);
        } else {
            outUri = Uri.fromFile(new File(coverPath));
        }
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.btn_cover_tailor: {
                UCrop.Options options = new UCrop.Options();
                options.setAllowedGestures(1, 2, 3);
                options.setHideBottomControls(true);
                options.setToolbarColor(ContextCompat.getColor(this, R.color.black));
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
                // Input and output are the same Uri, so the crop writes over the source.
                // Free-style crop lets the user move the frame away from the starting 16:9 ratio
                // set below.
                options.setFreeStyleCropEnabled(true);
                //开始裁剪
                UCrop.of(outUri, outUri)
                        .withAspectRatio(16, 9)
                        .withOptions(options)
                        .start(this, UCrop.REQUEST_CROP);
                break;
            }
            case R.id.btn_cover_character:
                // The editor gets the image Uri and is told to save to coverPath, which is why the
                // REQUEST_EDIT_IMAGE result reloads coverPath. An exception while launching is
                // only printed, and the page stays as it is.
                try {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("IMAGE_URI", outUri);
                    bundle.putString("IMAGE_SAVE_PATH", coverPath);
                    launchForResult(IMGEditActivity.class, bundle, REQUEST_EDIT_IMAGE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // Publishing passes the cover path to ReleaseActivity under the key video_cover_path.
            case R.id.btn_next:
                //发布
                Bundle bundle = new Bundle();
                bundle.putString("video_cover_path", coverPath);
                launchWithBundle(ReleaseActivity.class, bundle);
                break;
        }
    }

    /**
     * These callbacks are required by the interface but do nothing, since this page never calls
     * the presenter.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResult(String action, BaseObjectBean data) {

    }

    @Override
    public void onError(Throwable error) {
    }
}
