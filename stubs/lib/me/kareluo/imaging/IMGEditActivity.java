/*
 * Stand-in for the image editor (me.kareluo.imaging), a library that is not served by Maven
 * Central. It lets the project's code run: the picture is saved unedited.
 */
package me.kareluo.imaging;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Edits the picture at the "IMAGE_URI" extra and saves it to the "IMAGE_SAVE_PATH" extra. The
 * stand-in makes no edits: it saves the input picture as it is (nothing to copy when both name
 * the same file) and returns RESULT_OK with the saved path in "IMAGE_SAVE_PATH". If the picture
 * cannot be saved it returns RESULT_CANCELED.
 */
public class IMGEditActivity extends Activity {

    private static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    private static final String EXTRA_IMAGE_SAVE_PATH = "IMAGE_SAVE_PATH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        Uri input = getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        String savePath = getIntent().getStringExtra(EXTRA_IMAGE_SAVE_PATH);
        File output = new File(savePath);
        try {
            if (!output.getAbsolutePath().equals(new File(input.getPath()).getAbsolutePath())) {
                try (InputStream in = getContentResolver().openInputStream(input);
                     OutputStream out = new FileOutputStream(output)) {
                    byte[] buffer = new byte[8 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_SAVE_PATH, savePath));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
