/*
 * Base class for endless-scroll listeners on linear, grid or staggered grid layouts. Each
 * constructor passes its layout manager, and the visibleThreshold when given, unchanged to
 * EndlessRecyclerViewScrollListener; the class stays abstract, so users subclass it to supply
 * whatever the base still leaves abstract.
 */
package com.evroren.recradio.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.miderio.recycler.EndlessRecyclerViewScrollListener;

public abstract class UniversalEndlessListener extends EndlessRecyclerViewScrollListener {

    public UniversalEndlessListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    public UniversalEndlessListener(LinearLayoutManager layoutManager, int visibleThreshold) {
        super(layoutManager, visibleThreshold);
    }

    public UniversalEndlessListener(GridLayoutManager gridLayoutManager) {
        super(gridLayoutManager);
    }

    public UniversalEndlessListener(GridLayoutManager gridLayoutManager, int visibleThreshold) {
        super(gridLayoutManager, visibleThreshold);
    }

    public UniversalEndlessListener(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        super(staggeredGridLayoutManager);
    }

    public UniversalEndlessListener(StaggeredGridLayoutManager staggeredGridLayoutManager, int visibleThreshold) {
        super(staggeredGridLayoutManager, visibleThreshold);
    }

    /**
     * Returns true for every subclass, fixing the base listener's scrollBottom answer in one
     * place.
     */
    @Override
    protected boolean scrollBottom() {
        return true;
    }
}
