package com.evroren.recradio.recycler.item;

import unnamed.BaseItem;

/**
 * Row that invites to log in; the button goes to the listener.
 */
public class AuthorizeItem extends BaseItem {
    public final Listener listener;

    public AuthorizeItem(Listener listener) {
        super(null);
        this.listener = listener;
    }

    public interface Listener {
        void click(AuthorizeItem item);
    }
}
