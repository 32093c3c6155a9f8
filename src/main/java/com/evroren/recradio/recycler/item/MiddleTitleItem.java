/*
 * Wraps a title string as BaseItem data and gives it back typed as String, so no caller needs a
 * cast.
 */
package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with a middle-sized title.
 */
public class MiddleTitleItem extends BaseItem {

    public MiddleTitleItem(String text) {
        super(text);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
