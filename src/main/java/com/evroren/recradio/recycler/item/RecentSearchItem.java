package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with a recent search query.
 */
public class RecentSearchItem extends BaseItem {

    public RecentSearchItem(String text) {
        super(text);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
