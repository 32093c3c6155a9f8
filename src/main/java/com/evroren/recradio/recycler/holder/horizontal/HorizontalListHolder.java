/*
 * Binds a HorizontalListItem to a nested horizontal RecyclerView. setItem swaps in the right
 * margin decoration, builds a fresh UniversalAdapter over the item's items, installs a horizontal
 * LinearLayoutManager, sizes the list and then restores the saved scroll state. The item carries
 * the shared state: onScrolled writes the layout manager's saved state into item.scrollState, and
 * setItem reads it back, so the scroll position survives recycling and rebinding. Later list
 * changes arrive through a listener registered on the item, which replaces the adapter's list and
 * recomputes the height.
 */
package com.evroren.recradio.recycler.holder.horizontal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroren.recradio.R;
import com.evroren.recradio.databinding.ItemHorizontalListBinding;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.data.HorizontalListData;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import unnamed.BaseViewHolder;

public class HorizontalListHolder extends BaseViewHolder<HorizontalListItem> {
    RecyclerView recyclerView;
    /**
     * Stays null until the first setItem, so updateHeight and itemChangedListener do nothing
     * before then.
     */
    UniversalAdapter universalAdapter = null;

    /**
     * Built once per holder so that setItem can remove these exact instances; if new ones were
     * created on each bind, removeItemDecoration would miss the old ones and offsets would pile
     * up.
     */
    private final HorizontalListItemsDecoration usualDecoration;
    private final HorizontalListItemsDecoration smallDecoration;

    public HorizontalListHolder(View itemView) {
        super(itemView);
        recyclerView = ItemHorizontalListBinding.bind(itemView).recyclerViewHorizontal;
        recyclerView.addOnScrollListener(scrollListener);
        usualDecoration = new HorizontalListItemsDecoration(
                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_standard)
        );
        smallDecoration = new HorizontalListItemsDecoration(
                itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_small)
        );
    }

    /**
     * Saves on every scroll step, so the state stays with the item that was scrolled even after
     * this holder is rebound to another item; it relies on a layout manager being set, which
     * setItem does.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            HorizontalListItem item = getItem();
            if (item != null) {
                item.scrollState = recyclerView.getLayoutManager().onSaveInstanceState();
            }
        }
    };

    /**
     * Collapses the list to height 0 only when the adapter list is empty and no empty text is
     * configured; otherwise data.height is used. For example, an empty list with null emptyText
     * gives 0, while a list of three items gives data.height.
     */
    private void updateHeight() {
        HorizontalListItem item = getItem();
        if (item != null && universalAdapter != null) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            HorizontalListData horizontalListData = item.getData();
            if (universalAdapter.getList().isEmpty() && TextUtils.isEmpty(horizontalListData.emptyText)) {
                layoutParams.height = 0;
            } else {
                layoutParams.height = horizontalListData.height;
            }
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reached only through the identity check in setItem, so it always updates the list of the
     * item currently shown.
     */
    HorizontalListItem.ItemChangedListener itemChangedListener = notificationItems -> {
        if (universalAdapter != null) {
            universalAdapter.replaceList(notificationItems);
            updateHeight();
        }
    };

    @Override
    public void setItem(HorizontalListItem item) {
        super.setItem(item);
        // Changes of an item that this holder no longer shows are left alone.
        item.setItemChangedListener(notificationItems -> {
            if (getItem() == item) {
                itemChangedListener.itemsChanged(notificationItems);
            }
        });
        HorizontalListData data = item.getData();

        // Removing both before adding one leaves exactly one decoration, whatever margin the
        // previously bound item used.
        recyclerView.removeItemDecoration(usualDecoration);
        recyclerView.removeItemDecoration(smallDecoration);
        if (data.smallMargin) {
            recyclerView.addItemDecoration(smallDecoration);
        } else {
            recyclerView.addItemDecoration(usualDecoration);
        }

        // A new adapter is created on each bind, so the adapter never holds the items of an
        // earlier item.
        this.universalAdapter = new UniversalAdapter(data.items);

        // The empty item is set only when there is text for it, which matches updateHeight keeping
        // full height for an empty list with text.
        if (!TextUtils.isEmpty(data.emptyText)) {
            universalAdapter.setEmptyItem(new EmptyItem(data.emptyText));
        }

        // Applies only when the outer list uses a StaggeredGridLayoutManager; staggeredGridSpan
        // decides whether this row spans every column.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            staggeredParams.setFullSpan(data.staggeredGridSpan);
            itemView.setLayoutParams(staggeredParams);
        }
        // A new layout manager is created on each bind, so the restore below targets the manager
        // that is actually attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(universalAdapter);
        updateHeight();
        // Comes last, after the layout manager and adapter are in place.
        restoreScrollPosition(layoutManager, item);
    }

    private void restoreScrollPosition(LinearLayoutManager layoutManager, HorizontalListItem item) {
        // A null scrollState, meaning the item was never scrolled, leaves the list at its start.
        if (item.scrollState != null) {
            layoutManager.onRestoreInstanceState(item.scrollState);
        }
    }
}
