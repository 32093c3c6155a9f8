package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Section title with a forward arrow; a tap goes to the listener.
 */
public class TitleItem extends BaseItem {
    public final Listener listener;

    public TitleItem(String title, Listener listener) {
        super(title);
        this.listener = listener;
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }

    public interface Listener {
        void click(TitleItem item);
    }
}
