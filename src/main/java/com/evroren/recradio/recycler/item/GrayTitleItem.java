/*
 * Holds a grey title row's text, which getData casts back to String.
 */
package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with a grey title.
 */
public class GrayTitleItem extends BaseItem {

    public GrayTitleItem(String text) {
        super(text);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
