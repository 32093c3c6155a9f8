package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Prompt row shown while a search has no query yet.
 */
public class EmptySearchItem extends BaseItem {

    public EmptySearchItem(String text) {
        super(text);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
