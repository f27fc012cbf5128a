/*
 * Shows cover candidates by setting each bitmap in the adapter's data list directly on the row's
 * image view.
 */
package com.melrania.eatcurry.adapter.recorder;

import android.content.Context;
import android.graphics.Bitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 选择封面
 */
public class SelCoverAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public Context context;

    public List<Bitmap> bitmaps;

    public SelCoverAdapter(int layoutResId, @Nullable List<Bitmap> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Bitmap item) {
        // Binding is synchronous with no loader, so every bitmap must already be decoded when the
        // list is handed over.
        helper.setImageBitmap(R.id.sel_cover_iv, item);
    }
}
