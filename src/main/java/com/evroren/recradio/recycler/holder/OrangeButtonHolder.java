/*
 * Binds a single orange button whose label is the item's text.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemOrangeButtonBinding;
import com.evroren.recradio.recycler.item.OrangeButtonItem;

import unnamed.BaseViewHolder;

public class OrangeButtonHolder extends BaseViewHolder<OrangeButtonItem> {
    private final ItemOrangeButtonBinding binding;

    public OrangeButtonHolder(View view) {
        super(view);
        binding = ItemOrangeButtonBinding.bind(view);
    }

    @Override
    public void setItem(OrangeButtonItem item) {
        super.setItem(item);
        binding.button.setText(item.getData());
        // Set on each bind so a recycled button reports the item it now shows; a null listener
        // would throw on tap.
        binding.button.setOnClickListener(v -> item.listener.click(item));
    }
}
