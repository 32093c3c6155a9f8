package com.evroren.recradio.recycler.item;

import android.os.Parcelable;

import com.evroren.recradio.recycler.data.HorizontalListData;

import java.util.List;

import unnamed.BaseItem;

/**
 * A horizontally scrolling list as one row. The row keeps its contents and scroll position, so a
 * holder bound to it again shows the same state; new contents go to the bound holder's listener.
 */
public class HorizontalListItem extends BaseItem {
    public Parcelable scrollState;
    private ItemChangedListener itemChangedListener;

    public HorizontalListItem(HorizontalListData data) {
        super(data);
    }

    @Override
    public HorizontalListData getData() {
        return (HorizontalListData) super.getData();
    }

    public void setItemChangedListener(ItemChangedListener itemChangedListener) {
        this.itemChangedListener = itemChangedListener;
    }

    public void itemsChanged(List<BaseItem> items) {
        getData().items = items;
        if (itemChangedListener != null) {
            itemChangedListener.itemsChanged(items);
        }
    }

    public boolean isEmpty() {
        return getData().items.isEmpty();
    }

    public interface ItemChangedListener {
        void itemsChanged(List<BaseItem> items);
    }
}
