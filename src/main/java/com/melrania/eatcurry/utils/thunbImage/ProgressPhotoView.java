/*
 * Shows a zoomable PhotoView with a 40dp animated loading spinner centred on top of it. Every
 * constructor funnels into initViews, which builds both children in code and starts the spinner at
 * once. When show gets the loaded drawable, the spinner fades out over 300 ms, and only at the end
 * of that fade is it stopped and hidden and the drawable put into the PhotoView, so the image
 * never appears beneath a visible spinner.
 */
package com.melrania.eatcurry.utils.thunbImage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import com.melrania.eatcurry.R;

import app.util.AnimationFactory;
import app.util.DensityUtils2;

public class ProgressPhotoView extends FrameLayout {

    private PhotoView     photoView;
    private ImageView     loadingView;
    private AnimationDrawable progressDrawable;

    public ProgressPhotoView(@NonNull Context context) {
        this(context, null);
    }

    public ProgressPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressPhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Both children are created in code, so this view needs no layout resource of its own.
        photoView = new PhotoView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        photoView.setLayoutParams(lp);
        loadingView = new ImageView(getContext());
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(DensityUtils2.dp2px(getContext(), 40f), DensityUtils2.dp2px(getContext(), 40f));
        lp2.gravity = Gravity.CENTER;
        loadingView.setLayoutParams(lp2);
        loadingView.setImageResource(R.drawable.white_loading);
        // The cast only holds because white_loading inflates to an AnimationDrawable; any other
        // drawable type would throw a ClassCastException here.
        progressDrawable = (AnimationDrawable) loadingView.getDrawable();
        progressDrawable.start();
        // Added after the PhotoView so the spinner draws above it in the FrameLayout.
        addView(photoView);
        addView(loadingView);
    }

    public void show(Drawable drawable) {
        AlphaAnimation animation = AnimationFactory.newFadeAnimationFull(0.7f, 0f, 300L, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progressDrawable.stop();
                loadingView.setVisibility(INVISIBLE);
                photoView.setImageDrawable(drawable);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        loadingView.startAnimation(animation);
    }

    public PhotoView getPhotoView() {
        return photoView;
    }
}
