package com.evroren.recradio.recycler.item.select;

import unnamed.BaseItem;

/**
 * A city to pick, with whether it is the chosen one.
 */
public class CitySelectItem extends BaseItem {
    public final boolean selected;

    public CitySelectItem(String city, boolean selected) {
        super(city);
        this.selected = selected;
    }
}
