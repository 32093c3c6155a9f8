/*
 * Binds a selectable row for any CitySelectItem subtype, writing its data as text and showing the
 * tick for the selected one.
 */
package com.evroren.recradio.recycler.holder.select;

import android.view.View;

import com.evroren.recradio.databinding.ItemSelectBinding;
import com.evroren.recradio.recycler.item.select.CitySelectItem;

import unnamed.BaseViewHolder;

/**
 * Row with a choice's name and a tick on the chosen one.
 */
public class SelectHolder<T extends CitySelectItem> extends BaseViewHolder<T> {
    private final ItemSelectBinding binding;

    public SelectHolder(View view) {
        super(view);
        binding = ItemSelectBinding.bind(view);
    }

    @Override
    public void setItem(T item) {
        super.setItem(item);
        // String.valueOf turns null data into the text "null" instead of throwing.
        binding.text.setText(String.valueOf(item.getData()));
        // INVISIBLE rather than GONE keeps the tick's space, so rows align whether chosen or not.
        binding.tick.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
    }
}
