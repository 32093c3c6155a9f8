package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row with one orange button; a tap goes to the listener.
 */
public class OrangeButtonItem extends BaseItem {
    public final Listener listener;

    public OrangeButtonItem(String text, Listener listener) {
        super(text);
        this.listener = listener;
    }

    @Override
    public String getData() {
        return (String) super.getData();
    }

    public interface Listener {
        void click(OrangeButtonItem item);
    }
}
