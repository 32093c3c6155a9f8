/*
 * Binds a two-line header above the track player from the item's title and subtitle, and routes a
 * tap anywhere on the row to the item's listener.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemTracksPlayerTitleBinding;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;

import unnamed.BaseViewHolder;

public class TracksPlayerTitleHolder extends BaseViewHolder<TracksPlayerTitleItem> {
    private final ItemTracksPlayerTitleBinding binding;

    public TracksPlayerTitleHolder(View view) {
        super(view);
        binding = ItemTracksPlayerTitleBinding.bind(view);
    }

    @Override
    public void setItem(TracksPlayerTitleItem item) {
        super.setItem(item);
        binding.title.setText(item.getData().getTitle());
        binding.subtitle.setText(item.getData().getSubtitle());
        itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    private static void onItemClick(TracksPlayerTitleItem item, View view) {
        // Unlike the title rows, there is no null check, so this item needs a listener.
        item.listener.click(item);
    }
}
