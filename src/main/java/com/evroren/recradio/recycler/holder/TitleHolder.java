/*
 * Binds a title row that may lead to another screen: the container is always clickable, but a tap
 * reaches the item's listener only when one is set.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemTitleBinding;
import com.evroren.recradio.recycler.item.TitleItem;

import unnamed.BaseViewHolder;

public class TitleHolder extends BaseViewHolder<TitleItem> {
    private final ItemTitleBinding binding;

    public TitleHolder(View view) {
        super(view);
        binding = ItemTitleBinding.bind(view);
    }

    @Override
    public void setItem(TitleItem item) {
        super.setItem(item);
        binding.title.setText(item.getData());
        // The arrow shows only when the title leads somewhere.
        binding.foward.setVisibility(item.listener == null ? View.GONE : View.VISIBLE);
        binding.titleContainer.setOnClickListener(v -> onItemClick(item, v));
    }

    private static void onItemClick(TitleItem item, View view) {
        // A null listener makes the tap a no-op instead of throwing, matching the hidden arrow.
        if (item.listener != null) {
            item.listener.click(item);
        }
    }
}
