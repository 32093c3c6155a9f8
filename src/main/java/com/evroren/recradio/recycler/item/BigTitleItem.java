/*
 * Holds a large-title row's text, which getData casts back to String.
 */
package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with a large title.
 */
public class BigTitleItem extends BaseItem {

    public BigTitleItem(String text) {
        super(text);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
