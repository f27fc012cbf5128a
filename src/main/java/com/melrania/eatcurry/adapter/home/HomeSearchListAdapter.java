/*
 * Shows each search-history string as the text of a row and hands taps on the row's delete button
 * to the adapter's child-click listener. deleteItem is the way to drop one entry by its position.
 */
package com.melrania.eatcurry.adapter.home;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrania.eatcurry.R;

import java.util.List;

public class HomeSearchListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeSearchListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, String item) {

        TextView tvHistoryText = helper.getView(R.id.tv_history_text);
        tvHistoryText.setText(item);
        // Taps on btn_del are only registered here; the code that handles them is attached to the
        // adapter from outside.
        helper.addOnClickListener(R.id.btn_del);

    }

    public void deleteItem(int position) {
        remove(position);
        // The full refresh rebinds every visible row after the removal, not only the rows below
        // the removed one.
        notifyDataSetChanged();
    }
}
