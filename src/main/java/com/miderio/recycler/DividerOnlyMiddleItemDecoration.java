/*
 * hasDivider gives the same answer to getItemOffsets and to onDraw. Rows that get a divider have
 * space reserved below them, and onDraw paints the drawable into that gap, inset by the list's
 * left and right padding.
 */
package com.miderio.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable below the rows of a vertical list, except below the first
 * skipStart rows and the last skipEnd rows.
 */
public class DividerOnlyMiddleItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int skipStart;
    private final int skipEnd;

    public DividerOnlyMiddleItemDecoration(Context context, int dividerRes, int skipStart, int skipEnd) {
        this.divider = ContextCompat.getDrawable(context, dividerRes);
        this.skipStart = skipStart;
        this.skipEnd = skipEnd;
    }

    private boolean hasDivider(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        // With 10 items, skipStart 1 and skipEnd 2, positions 1 to 7 get a divider. A view with no
        // adapter position gets -1, which is below any skipStart of 0 or more, so it gets none.
        return position >= skipStart && position < parent.getAdapter().getItemCount() - skipEnd;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(parent, view)) {
            // The gap has the drawable's intrinsic height, which is the height onDraw paints.
            outRect.bottom = divider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, child)) {
                // The divider starts at the child's bottom edge, which is inside the gap that
                // getItemOffsets added.
                int top = child.getBottom();
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }
}
