/*
 * Stand-in for the Aliyun short-video recorder/editor modules (com.aliyun.svideo), vendor demo
 * modules that are not served by Maven Central and need the vendor's native SDK, which cannot run
 * here. It lets the project's code run: the recording is a small placeholder video file.
 */
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The recording screen. It writes its recording into the app's cache dir and goes on to the
 * editor with it, as the real screen does once recording ends.
 */
public class AlivcSvideoRecordActivity extends Activity {

    /** An MP4 file-type box, which is all the placeholder recording holds. */
    private static final byte[] PLACEHOLDER_VIDEO = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '2'
    };

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        context.startActivity(new Intent(context, AlivcSvideoRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        File video = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        try (OutputStream out = new FileOutputStream(video)) {
            out.write(PLACEHOLDER_VIDEO);
        } catch (IOException e) {
            FixedToastUtils.show(this, "录制失败");
            finish();
            return;
        }
        startActivity(new Intent(this, EditorMediaActivity.class).setData(Uri.fromFile(video)));
        finish();
    }
}
