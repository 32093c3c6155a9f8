/*
 * Stores the title string as BaseItem data; getData narrows the stored value back to String.
 */
package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with an orange title.
 */
public class OrangeTitleItem extends BaseItem {

    public OrangeTitleItem(String text) {
        super(text);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
