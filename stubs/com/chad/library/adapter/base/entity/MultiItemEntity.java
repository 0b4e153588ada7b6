package com.chad.library.adapter.base.entity;

/**
 * Small stand-in for the BaseRecyclerViewAdapterHelper 2.x library, written from the app's calls:
 * a row bean that tells a BaseMultiItemQuickAdapter which of its registered layouts to use.
 */
public interface MultiItemEntity {

    /**
     * The item type this row is drawn with; it must be one registered with addItemType.
     */
    int getItemType();
}
