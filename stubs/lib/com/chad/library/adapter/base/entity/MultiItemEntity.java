/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry), written from the
 * app's callers: an item of a BaseMultiItemQuickAdapter names its row type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
