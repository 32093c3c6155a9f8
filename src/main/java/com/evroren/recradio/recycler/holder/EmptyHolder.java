/*
 * Binds the row that tells the user a list is empty, copying the item's message into the bound
 * layout's title view on every bind of the recycled view.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemEmptyBinding;
import com.evroren.recradio.recycler.item.EmptyItem;

import unnamed.BaseViewHolder;

public class EmptyHolder extends BaseViewHolder<EmptyItem> {
    private final ItemEmptyBinding binding;

    public EmptyHolder(View view) {
        super(view);
        binding = ItemEmptyBinding.bind(view);
    }

    @Override
    public void setItem(EmptyItem item) {
        super.setItem(item);
        binding.title.setText(item.getData());
    }
}
