/*
 * Turns four dp paddings into whole-pixel offsets once, at construction, and RecyclerView asks for
 * them per child through getItemOffsets. Every row gets the left and right inset, and only the
 * list edges get vertical space.
 */
package com.evroren.recradio.util

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evroren.recradio.app.RadioApplication

class PaddingItemDecorator(val context: Context, paddingLeftDp: Float = 0.toFloat(), paddingTopDp: Float = 8.toFloat(), paddingRightDp: Float = 0.toFloat(), paddingBottomDp: Float = 8.toFloat()) : RecyclerView.ItemDecoration() {

    /**
     * Each dp value goes through RadioApplication.convertDpToPixel and is cut down to an Int. For
     * example, 8 dp at a factor of 2.5 gives 20.0, which becomes 20 px.
     */
    val left = RadioApplication.convertDpToPixel(paddingLeftDp, context).toInt()
    val top = RadioApplication.convertDpToPixel(paddingTopDp, context).toInt()
    val right = RadioApplication.convertDpToPixel(paddingRightDp, context).toInt()
    val bottom = RadioApplication.convertDpToPixel(paddingBottomDp, context).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter

        val size = adapter.itemCount

        // A view with no adapter position gives NO_POSITION (-1). That falls to the middle-row
        // branch, unless the adapter is empty, where size - 1 is also -1.
        val position = parent.getChildAdapterPosition(view)

        // Only the first item gets top padding and only the last gets bottom padding. The list
        // gets outer spacing without doubling it between rows. A single item gets both.
        if (position == 0) {
            setRectBounds(outRect, left, top, right, if (size == 1) bottom else 0)
        } else if (position == size - 1) {
            setRectBounds(outRect, left, 0, right, bottom)
        } else {
            setRectBounds(outRect, left, 0, right, 0)
        }
    }

    /**
     * Every branch writes all four sides, so no earlier value in outRect is left behind.
     */
    private fun setRectBounds(rect: Rect, left: Int, top: Int, right: Int, bottom: Int) {
        rect.left = left
        rect.top = top
        rect.right = right
        rect.bottom = bottom
    }
}
