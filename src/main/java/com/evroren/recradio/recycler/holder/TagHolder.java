/*
 * Binds a tag chip: its label, its selected look and its tap, which goes to the item's listener.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemTagBinding;
import com.evroren.recradio.recycler.item.TagItem;

import unnamed.BaseViewHolder;

public class TagHolder extends BaseViewHolder<TagItem> {
    private final ItemTagBinding binding;

    public TagHolder(View view) {
        super(view);
        binding = ItemTagBinding.bind(view);
    }

    @Override
    public void setItem(TagItem item) {
        super.setItem(item);
        binding.button.setText(item.getData());
        // Set on every bind, so a recycled chip never keeps the selected state of the tag it
        // showed before.
        binding.button.setSelected(item.selected);
        binding.button.setOnClickListener(v -> item.listener.click(item));
    }
}
