/*
 * Stores only the switch's title as BaseItem data, with no on/off state; getData returns it as a
 * String.
 */
package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with a titled switch.
 */
public class SwitchItem extends BaseItem {

    public SwitchItem(String title) {
        super(title);
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }
}
