/*
 * Binds the title above search results, copying the item's text into the layout's title view each
 * time a recycled view is bound, so no earlier item's title lingers.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.databinding.ItemSearchResultsTitleBinding;
import com.evroren.recradio.recycler.item.SearchResultsTitleItem;

import unnamed.BaseViewHolder;

public class SearchResultsTitleHolder extends BaseViewHolder<SearchResultsTitleItem> {
    private final ItemSearchResultsTitleBinding binding;

    public SearchResultsTitleHolder(View view) {
        super(view);
        binding = ItemSearchResultsTitleBinding.bind(view);
    }

    @Override
    public void setItem(SearchResultsTitleItem item) {
        super.setItem(item);
        binding.title.setText(item.getData());
    }
}
