package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemNativeAdBinding;
import com.evroren.recradio.recycler.item.NativeAdItem;

import unnamed.BaseViewHolder;

/**
 * Place of a native ad in a list; a tap on it goes to the item's listener.
 */
public class NativeAdHolder extends BaseViewHolder<NativeAdItem> {
    private final ItemNativeAdBinding binding;

    public NativeAdHolder(View view) {
        super(view);
        binding = ItemNativeAdBinding.bind(view);
    }

    @Override
    public void setItem(NativeAdItem item) {
        super.setItem(item);
        binding.adContainer.setOnClickListener(v -> item.getListener().click(item));
    }
}
