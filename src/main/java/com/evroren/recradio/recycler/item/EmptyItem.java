package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with a message for a list that has nothing to show.
 */
public class EmptyItem extends BaseItem {

    public EmptyItem(String text) {
        super(text);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
