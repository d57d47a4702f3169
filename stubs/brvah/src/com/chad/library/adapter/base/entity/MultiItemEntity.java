/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): only the
 * members this app calls. Working RecyclerView adapters: one layout per item type, convert()
 * binds each item, item and child clicks reach the listeners.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item that tells its view type to a BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {

    int getItemType();
}
