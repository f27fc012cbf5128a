/*
 * Connects RecordVideoActivity to its layout. It looks up each annotated view by id and writes it
 * into the activity's fields. Five of the views get click listeners that all route to
 * onViewClicked. unbind reverses this: it clears the fields and detaches the listeners, and it may
 * run only once.
 */
package com.melrania.eatcurry.view.activity.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.MagicProgressCircle;
import com.melrania.eatcurry.view.widget.recorder.CameraView;
import com.melrania.eatcurry.view.widget.recorder.FocusImageView;
import com.melrania.eatcurry.view.widget.scrollPicker.StringScrollPicker;

/**
 * Holds the activity and each clickable view so unbind can detach exactly the listeners it
 * attached.
 */
public class RecordVideoActivity_ViewBinding implements Unbinder {
    private RecordVideoActivity target;

    private View viewBtnRecordEffectFilter;
    private View viewMatchingBack;
    private View viewIndexAlbum;
    private View viewCustomRecordImageView;
    private View viewCountDownTv;

    @UiThread
    public RecordVideoActivity_ViewBinding(RecordVideoActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole content set in
        // onCreate. This means setContentView must run before binding.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception naming the field when the id is missing from
     * the layout or the view has the wrong type. The error text names the affected field and
     * method so the broken binding can be found.
     */
    @UiThread
    public RecordVideoActivity_ViewBinding(final RecordVideoActivity target, View source) {
        this.target = target;

        View view;
        target.mRecordBtnLl = Utils.findRequiredViewAsType(source, R.id.record_btn_ll, "field 'mRecordBtnLl'", RelativeLayout.class);
        target.mAlivcRecordIvFilter = Utils.findRequiredViewAsType(source, R.id.alivc_record_iv_filter, "field 'mAlivcRecordIvFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_record_effect_filter, "field 'mBtnRecordEffectFilter' and method 'onViewClicked'");
        target.mBtnRecordEffectFilter = Utils.castView(view, R.id.btn_record_effect_filter, "field 'mBtnRecordEffectFilter'", LinearLayout.class);
        viewBtnRecordEffectFilter = view;
        // The debouncing listener ignores rapid repeat taps before forwarding to onViewClicked,
        // which applies its own one-second gate as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The picker and camera view are bound without click listeners. The activity attaches the
        // camera view's touch and filter listeners itself in initData.
        target.mPickerView = Utils.findRequiredViewAsType(source, R.id.alivc_video_picker_view, "field 'mPickerView'", StringScrollPicker.class);
        target.mRecordCameraView = Utils.findRequiredViewAsType(source, R.id.record_camera_view, "field 'mRecordCameraView'", CameraView.class);
        view = Utils.findRequiredView(source, R.id.matching_back, "field 'mMatchingBack' and method 'onViewClicked'");
        target.mMatchingBack = Utils.castView(view, R.id.matching_back, "field 'mMatchingBack'", LinearLayout.class);
        viewMatchingBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.index_album, "field 'mIndexAlbum' and method 'onViewClicked'");
        target.mIndexAlbum = Utils.castView(view, R.id.index_album, "field 'mIndexAlbum'", TextView.class);
        viewIndexAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_record_image_view, "field 'mCustomRecordImageView' and method 'onViewClicked'");
        target.mCustomRecordImageView = Utils.castView(view, R.id.custom_record_image_view, "field 'mCustomRecordImageView'", MagicProgressCircle.class);
        viewCustomRecordImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.count_down_tv, "field 'mCountDownTv' and method 'onViewClicked'");
        target.mCountDownTv = Utils.castView(view, R.id.count_down_tv, "field 'mCountDownTv'", LinearLayout.class);
        viewCountDownTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRecorderFocusIv = Utils.findRequiredViewAsType(source, R.id.recorder_focus_iv, "field 'mRecorderFocusIv'", FocusImageView.class);
        target.mIvRotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'mIvRotate'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordVideoActivity target = this.target;
        // A second call throws because target was cleared on the first. Clearing target before the
        // fields ensures a partial failure cannot leave the binding usable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecordBtnLl = null;
        target.mAlivcRecordIvFilter = null;
        target.mBtnRecordEffectFilter = null;
        target.mPickerView = null;
        // After this the activity's camera field is null, which is why its lifecycle methods check
        // it before use.
        target.mRecordCameraView = null;
        target.mMatchingBack = null;
        target.mIndexAlbum = null;
        target.mCustomRecordImageView = null;
        target.mCountDownTv = null;
        target.mRecorderFocusIv = null;
        target.mIvRotate = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        viewBtnRecordEffectFilter.setOnClickListener(null);
        viewBtnRecordEffectFilter = null;
        viewMatchingBack.setOnClickListener(null);
        viewMatchingBack = null;
        viewIndexAlbum.setOnClickListener(null);
        viewIndexAlbum = null;
        viewCustomRecordImageView.setOnClickListener(null);
        viewCustomRecordImageView = null;
        viewCountDownTv.setOnClickListener(null);
        viewCountDownTv = null;
    }
}
