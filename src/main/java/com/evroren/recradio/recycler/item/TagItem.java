package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with a station tag.
 */
public class TagItem extends BaseItem {

    public TagItem(String text) {
        super(text);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
