/*
 * Stand-in for the Aliyun short-video recorder/editor modules (com.aliyun.svideo), vendor demo
 * modules that are not served by Maven Central and need the vendor's native SDK, which cannot run
 * here. It lets the project's code run: the edited video is a small placeholder file and its
 * cover a plain PNG.
 */
package com.aliyun.svideo.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The import-and-edit screen. It takes the video given as the intent's data (from the recorder),
 * or else imports a placeholder video into the app's cache dir, makes its cover, and hands both
 * to the app's release screen in the "MEDIALIST" extra, as the real publish step does: one video
 * LocalMedia whose compressPath is the cover.
 */
public class EditorMediaActivity extends Activity {

    /** The app screen a finished edit is published to. */
    private static final String RELEASE_SCREEN = "com.melrania.eatcurry.work.activity.WorkReleaseActivity";
    private static final String EXTRA_MEDIA_LIST = "MEDIALIST";

    /** An MP4 file-type box, which is all the placeholder video holds. */
    private static final byte[] PLACEHOLDER_VIDEO = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '2'
    };
    private static final int VIDEO_WIDTH = 720;
    private static final int VIDEO_HEIGHT = 1280;
    private static final int COVER_WIDTH = 72;
    private static final int COVER_HEIGHT = 128;

    public static void startImport(Context context, AlivcEditInputParam param) {
        context.startActivity(new Intent(context, EditorMediaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        long now = System.currentTimeMillis();
        Uri input = getIntent().getData();
        File video = input != null ? new File(input.getPath()) : new File(getCacheDir(), "import_" + now + ".mp4");
        File cover = new File(getCacheDir(), "cover_" + now + ".png");
        try {
            if (input == null) {
                try (OutputStream out = new FileOutputStream(video)) {
                    out.write(PLACEHOLDER_VIDEO);
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(COVER_WIDTH, COVER_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.DKGRAY);
            try (OutputStream out = new FileOutputStream(cover)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            bitmap.recycle();
        } catch (IOException e) {
            FixedToastUtils.show(this, "视频导出失败");
            finish();
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(video.getAbsolutePath());
        media.setRealPath(video.getAbsolutePath());
        media.setFileName(video.getName());
        media.setMimeType("video/mp4");
        media.setSize(video.length());
        media.setWidth(VIDEO_WIDTH);
        media.setHeight(VIDEO_HEIGHT);
        media.setCompressPath(cover.getAbsolutePath());
        ArrayList<LocalMedia> mediaList = new ArrayList<>();
        mediaList.add(media);
        startActivity(new Intent().setClassName(this, RELEASE_SCREEN).putParcelableArrayListExtra(EXTRA_MEDIA_LIST, mediaList));
        finish();
    }
}
