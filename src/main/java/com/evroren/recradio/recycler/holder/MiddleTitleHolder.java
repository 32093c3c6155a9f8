/*
 * Binds a middle-sized title row, writing the item's text into the layout's title view; every bind
 * overwrites whatever text a previously bound item left there.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemMiddleTitleBinding;
import com.evroren.recradio.recycler.item.MiddleTitleItem;

import unnamed.BaseViewHolder;

public class MiddleTitleHolder extends BaseViewHolder<MiddleTitleItem> {
    private final ItemMiddleTitleBinding binding;

    public MiddleTitleHolder(View view) {
        super(view);
        binding = ItemMiddleTitleBinding.bind(view);
    }

    @Override
    public void setItem(MiddleTitleItem item) {
        super.setItem(item);
        binding.title.setText(item.getData());
    }
}
