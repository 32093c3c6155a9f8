/*
 * Binds a grey title row by putting the item's text into the bound layout's title view; each
 * rebind of a recycled view overwrites the previous item's text.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemGrayTitleBinding;
import com.evroren.recradio.recycler.item.GrayTitleItem;

import unnamed.BaseViewHolder;

public class GreyTitleHolder extends BaseViewHolder<GrayTitleItem> {
    private final ItemGrayTitleBinding binding;

    public GreyTitleHolder(View view) {
        super(view);
        binding = ItemGrayTitleBinding.bind(view);
    }

    @Override
    public void setItem(GrayTitleItem item) {
        super.setItem(item);
        binding.title.setText(item.getData());
    }
}
