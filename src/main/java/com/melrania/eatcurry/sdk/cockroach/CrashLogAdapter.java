package com.melrania.eatcurry.sdk.cockroach;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * One crash log file per row: its name, then the whole text it holds.
 */
public class CrashLogAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public CrashLogAdapter(@Nullable List<File> data) {
        super(R.layout.item_crash_log, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, File item) {
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvContent, readText(item));
    }

    /**
     * A file that can't be read shows the error instead of its text.
     */
    private static String readText(File file) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            return e.toString();
        }
        return builder.toString();
    }
}
