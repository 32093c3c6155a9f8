package com.evroren.recradio.drag;

/**
 * Positions are list indexes; a move passes the source first, then the target.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
