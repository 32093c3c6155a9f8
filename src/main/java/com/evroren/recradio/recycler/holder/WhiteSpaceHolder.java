/*
 * Binds a blank spacer row whose height and background colour come from the item's WhiteSpaceData.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.view.ViewGroup;

import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;

import unnamed.BaseViewHolder;

public class WhiteSpaceHolder extends BaseViewHolder<WhiteSpaceItem> {

    public WhiteSpaceHolder(View view) {
        super(view);
    }

    @Override
    public void setItem(WhiteSpaceItem item) {
        super.setItem(item);
        WhiteSpaceData data = item.getData();
        // The height is in pixels and applied on every bind; for example, WhiteSpaceData(24,
        // color) makes the row 24 px tall, and setLayoutParams makes the view lay out again at
        // that height.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = data.height;
        itemView.setLayoutParams(layoutParams);
        itemView.setBackgroundColor(data.color);
    }
}
