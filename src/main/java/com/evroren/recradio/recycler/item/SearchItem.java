package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Search field row at the top of a list.
 */
public class SearchItem extends BaseItem {

    public SearchItem() {
        super(null);
    }
}
