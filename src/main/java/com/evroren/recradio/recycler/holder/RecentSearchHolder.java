/*
 * Binds a row of the recent-search list, writing the item's text into the title view; each bind
 * replaces whatever text an earlier item left there.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemRecentSearchBinding;
import com.evroren.recradio.recycler.item.RecentSearchItem;

import unnamed.BaseViewHolder;

public class RecentSearchHolder extends BaseViewHolder<RecentSearchItem> {
    private final ItemRecentSearchBinding binding;

    public RecentSearchHolder(View view) {
        super(view);
        binding = ItemRecentSearchBinding.bind(view);
    }

    @Override
    public void setItem(RecentSearchItem item) {
        super.setItem(item);
        binding.title.setText(item.getData());
    }
}
