package com.evroren.recradio.recycler.item;

import com.evroren.recradio.recycler.data.WhiteSpaceData;

import unnamed.BaseItem;

/**
 * Blank spacer row of a given height and colour.
 */
public class WhiteSpaceItem extends BaseItem {

    public WhiteSpaceItem(WhiteSpaceData data) {
        super(data);
    }

    @Override
    public WhiteSpaceData getData() {
        return (WhiteSpaceData) super.getData();
    }
}
