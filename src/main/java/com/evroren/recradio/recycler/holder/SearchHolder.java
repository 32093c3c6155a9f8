/*
 * Holder for the search row; it adds nothing to the base class's binding.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.recycler.item.SearchItem;

import unnamed.BaseViewHolder;

public class SearchHolder extends BaseViewHolder<SearchItem> {

    public SearchHolder(View view) {
        super(view);
    }
}
