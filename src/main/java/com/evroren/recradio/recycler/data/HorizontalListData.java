package com.evroren.recradio.recycler.data;

import java.util.List;

import unnamed.BaseItem;

/**
 * Contents and row height of a horizontally scrolling list. Without emptyText an empty list
 * collapses to zero height.
 */
public class HorizontalListData {
    public final int height;
    public List<BaseItem> items;
    public String emptyText;
    public boolean smallMargin;
    public boolean staggeredGridSpan;

    public HorizontalListData(int height, List<BaseItem> items) {
        this.height = height;
        this.items = items;
    }
}
