/*
 * Lets rows of a RecyclerView backed by UniversalAdapter be dragged vertically while swipes stay
 * off. Only holders of targetClass get drag flags, and long-press drag is disabled, so a drag must
 * be started through the ItemTouchHelper; each move goes to the adapter's onItemMoveFunc and the
 * whole list is redrawn when the drag ends.
 */
package com.evroren.recradio.recycler;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.recycler.adapter.UniversalAdapter;

import timber.log.Timber;

public class SwipeTouchCallback extends ItemTouchHelper.Callback {

    private final UniversalAdapter mAdapter;
    private final Class targetClass;

    public SwipeTouchCallback(UniversalAdapter mAdapter, Class targetClass) {
        this.mAdapter = mAdapter;
        this.targetClass = targetClass;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Holders of any other class get zero flags and cannot be dragged.
        int dragFlags = targetClass.isInstance(viewHolder) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder source, final RecyclerView.ViewHolder target) {
        try {
            // Drops onto the first or last position are ignored: with 6 items only targets 1 to 4
            // reach the adapter.
            if (target.getAdapterPosition() > 0 && target.getAdapterPosition() < recyclerView.getAdapter().getItemCount() - 1) {
                mAdapter.onItemMoveFunc(source.getAdapterPosition(), target.getAdapterPosition());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
