/*
 * Two callbacks a list view holder receives: one when its item is selected, one when it is
 * cleared.
 */
package com.evroren.recradio.drag;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
