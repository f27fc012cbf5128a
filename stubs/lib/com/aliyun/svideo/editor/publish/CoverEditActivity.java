/*
 * Stand-in for the Aliyun short-video recorder/editor modules (com.aliyun.svideo), vendor demo
 * modules that are not served by Maven Central and need the vendor's native SDK, which cannot run
 * here. It lets the project's code run: the chosen cover is a plain PNG.
 */
package com.aliyun.svideo.editor.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The cover picker for the video in the "vidseo_path" extra. It writes the cover into the app's
 * cache dir and returns RESULT_OK with the cover's path in the "thumbnail" extra. If the cover
 * cannot be written it returns RESULT_CANCELED.
 */
public class CoverEditActivity extends Activity {

    private static final String EXTRA_VIDEO_PATH = "vidseo_path";
    private static final String EXTRA_THUMBNAIL = "thumbnail";
    private static final int COVER_WIDTH = 72;
    private static final int COVER_HEIGHT = 128;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        String videoName = new File(getIntent().getStringExtra(EXTRA_VIDEO_PATH)).getName();
        File cover = new File(getCacheDir(), "cover_" + videoName + "_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(COVER_WIDTH, COVER_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (OutputStream out = new FileOutputStream(cover)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_THUMBNAIL, cover.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        bitmap.recycle();
        finish();
    }
}
