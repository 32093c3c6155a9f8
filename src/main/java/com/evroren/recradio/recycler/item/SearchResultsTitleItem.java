/*
 * Carries the heading text as BaseItem data; the cast in getData holds because the only
 * constructor takes a String.
 */
package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Title row above search results.
 */
public class SearchResultsTitleItem extends BaseItem {

    public SearchResultsTitleItem(String text) {
        super(text);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
