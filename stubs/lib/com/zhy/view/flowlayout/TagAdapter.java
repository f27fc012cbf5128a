/*
 * Stand-in for FlowLayout (com.zhy.view.flowlayout; not served by any registry), written from the
 * app's callers.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a {@link TagFlowLayout}: one view per item from {@link #getView}.
 *
 * @param <T> the item type
 */
public abstract class TagAdapter<T> {

    private final List<T> tagDatas;
    private OnDataChangedListener onDataChangedListener;
    private final Set<Integer> checkedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    /**
     * Sets which positions are selected and rebuilds the tags; no positions clears the selection.
     */
    public void setSelectedList(int... poses) {
        checkedPosList.clear();
        for (int pos : poses) {
            checkedPosList.add(pos);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checkedPosList;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    /**
     * Rebuilds the tags from the current items.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called when the tag at the position becomes selected.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when the tag at the position stops being selected.
     */
    public void unSelected(int position, View view) {
    }

    /**
     * Whether the item starts out selected when the tags are built.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
