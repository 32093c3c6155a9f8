/*
 * Adds a left gap before every item of a horizontal list except the first, half the size given to
 * the constructor; with a 16px margin, positions 1 and later are offset by 8px.
 */
package com.evroren.recradio.recycler.holder.horizontal;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalListItemsDecoration extends RecyclerView.ItemDecoration {
    private final int marginSize;

    public HorizontalListItemsDecoration(int marginSize) {
        // Integer division rounds down, so 15 becomes 7.
        this.marginSize = marginSize / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, for example a view being removed, and position 0 both get no offset, which
        // keeps the first item flush.
        if (position != RecyclerView.NO_POSITION && position > 0) {
            outRect.left = marginSize;
        }
    }
}
