package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with a station tag; the chosen one is shown selected, a tap goes to the listener.
 */
public class TagItem extends BaseItem {
    public final boolean selected;
    public final Listener listener;

    public TagItem(String text, boolean selected, Listener listener) {
        super(text);
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }

    public interface Listener {
        void click(TagItem item);
    }
}
