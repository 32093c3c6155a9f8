/*
 * Scroll listener that asks a subclass for more data when the user nears the end of a RecyclerView
 * list. There is a constructor for each layout manager type, and each fixes the item threshold,
 * scaling it by span count for grids. On each scroll, onScrolled keeps only movement in the
 * direction scrollBottom selects. It then finds the last visible adapter position and calls
 * onLoadMore when that position plus the threshold passes the item count.
 */
package com.miderio.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private static int DEFAULT_VISIBLE_THRESHOLD = 5;
    RecyclerView.LayoutManager mLayoutManager;
    private int visibleThreshold;
    private int startingPageIndex = 0;

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager, int visibleThreshold) {
        init();
        this.mLayoutManager = layoutManager;
        // The threshold is given in rows, so it is turned into items: 5 with 3 spans means 15
        // items.
        this.visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        init();
        this.mLayoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager, int visibleThreshold) {
        init();
        this.mLayoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this(layoutManager, DEFAULT_VISIBLE_THRESHOLD);
    }

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this(layoutManager, DEFAULT_VISIBLE_THRESHOLD);
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this(layoutManager, DEFAULT_VISIBLE_THRESHOLD);
    }

    private void init() {
        this.startingPageIndex = getStartingPageIndex();
    }

    @Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
        // With scrollBottom true, only positive dy (scrolling toward later items) goes on; with it
        // false, only negative dy does, and a dy of zero always returns.
        if ((scrollBottom() && dy <= 0) || (!scrollBottom() && dy >= 0)) return;
		int totalItemCount = view.getAdapter().getItemCount();
        // Example with threshold 5 and 20 items: last visible 14 gives 19, which is under 20, so
        // there is no load; last visible 16 gives 21, so onLoadMore runs, and it runs again on
        // every further qualifying scroll event.
        boolean loading = totalItemCount >= (getLastVisibleItemPosition() + visibleThreshold);
        // Request more data once the last visible item is within visibleThreshold of the end.
        if (!loading) {
			onLoadMore();
		}
	}

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
    }

    private int getLastVisibleItemPosition() {
        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate an array with one entry per span.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }
        return lastVisibleItemPosition;
    }

    /**
     * Takes the largest of the per-span last positions, for example 9 from [7, 9, 8]; an empty
     * array yields 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    private int getStartingPageIndex() {
        return this.startingPageIndex;
    }

    public abstract void onLoadMore();

    protected abstract boolean scrollBottom();

}
