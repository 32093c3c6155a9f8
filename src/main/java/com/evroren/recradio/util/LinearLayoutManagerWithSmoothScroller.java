/*
 * Vertical or custom-orientation linear layout manager whose smooth scrolls stop with the target
 * item aligned to the start of the list.
 */
package com.evroren.recradio.util;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    /**
     * Kept so each smooth scroll can construct its scroller.
     */
    private Context context = null;

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context, RecyclerView.VERTICAL, false);
        this.context = context;
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
    }

    /**
     * Replaces the default scroller on every request, so every smoothScrollToPosition call snaps
     * the target to the start.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(context);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Delegates direction to the enclosing manager, which knows orientation and reverse
         * layout.
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.
                    computeScrollVectorForPosition(targetPosition);
        }

        /**
         * SNAP_TO_START places the target item's top edge at the list's top, rather than scrolling
         * only until it becomes visible.
         */
        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }
}
