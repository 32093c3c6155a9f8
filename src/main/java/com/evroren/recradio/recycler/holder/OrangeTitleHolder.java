/*
 * Binds an orange title row: the title view is found once in the constructor, and each bind
 * replaces its text with the current item's string.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import com.evroren.recradio.R;
import com.evroren.recradio.recycler.item.OrangeTitleItem;

import unnamed.BaseViewHolder;

public class OrangeTitleHolder extends BaseViewHolder<OrangeTitleItem> {
    private final TextView title;

    public OrangeTitleHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
    }

    @Override
    public void setItem(OrangeTitleItem item) {
        super.setItem(item);
        title.setText(item.getData());
    }
}
