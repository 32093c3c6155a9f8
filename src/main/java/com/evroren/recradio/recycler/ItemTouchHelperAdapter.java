/*
 * Contract for an adapter that moves and dismisses items, clears a drag, and says whether dragging
 * is allowed.
 */
package com.evroren.recradio.recycler;

public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);
    void onItemDismiss();
    void clearDrag();
    boolean canDrag();
}
