/*
 * Binds a large-title row by writing the item's text into the title view, which is looked up once
 * in the constructor and reused on every rebind of the recycled view.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.R;
import com.evroren.recradio.recycler.item.BigTitleItem;

import unnamed.BaseViewHolder;

public class BigTitleHolder extends BaseViewHolder<BigTitleItem> {
    private final TextView title;

    public BigTitleHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
    }

    @Override
    public void setItem(BigTitleItem item) {
        super.setItem(item);
        title.setText(item.getData());
    }
}
