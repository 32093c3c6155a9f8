/*
 * Binds the prompt row shown before a search has a query, copying the item's text into the
 * layout's text view each time the recycled view is bound to an item.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemEmptySearchBinding;
import com.evroren.recradio.recycler.item.EmptySearchItem;

import unnamed.BaseViewHolder;

public class EmptySearchHolder extends BaseViewHolder<EmptySearchItem> {
    private final ItemEmptySearchBinding binding;

    public EmptySearchHolder(View view) {
        super(view);
        binding = ItemEmptySearchBinding.bind(view);
    }

    @Override
    public void setItem(EmptySearchItem item) {
        super.setItem(item);
        binding.text.setText(item.getData());
    }
}
