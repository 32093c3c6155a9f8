/*
 * Binds a switch row's label only: the title view is found once in the constructor, and each bind
 * writes the item's text into it.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.R;
import com.evroren.recradio.recycler.item.SwitchItem;

import unnamed.BaseViewHolder;

public class SwitchHolder extends BaseViewHolder<SwitchItem> {
    private final TextView title;

    public SwitchHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
    }

    @Override
    public void setItem(SwitchItem item) {
        super.setItem(item);
        title.setText(item.getData());
    }
}
