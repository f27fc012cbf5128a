/*
 * Shows a list of base URL strings and marks a row's text view as selected when its string equals
 * the base URL now held in ApiPaths. The constructor flag chooses the comparison: the API base URL
 * when it is true, the H5 base URL when it is false.
 */
package com.melrania.eatcurry.common.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;
import com.melrania.eatcurry.view.widget.textview.MediumTextView;

import app.api2.ApiPaths;

import java.util.List;

public class ChangeApiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean useFirstApi;

    public ChangeApiAdapter(@Nullable List<String> stringNew, boolean useFirstApi) {
        super(R.layout.item_change_api_layout, stringNew);
        this.useFirstApi = useFirstApi;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The row's root view is itself the text view, so the item layout must have a
        // MediumTextView as its root or this cast fails.
        TextView tvTitle = (MediumTextView) helper.itemView;
        if (useFirstApi) {
            tvTitle.setSelected(TextUtils.equals(ApiPaths.apiBaseUrl, item));
        } else {
            tvTitle.setSelected(TextUtils.equals(ApiPaths.h5BaseUrl, item));
        }
        tvTitle.setText(item);
    }
}
