/*
 * Spaces RecyclerView items so the list gets outer padding. Every item gets the left and right
 * insets, the first item also gets the top inset and the last item the bottom inset, which leaves
 * no vertical gap between neighbours. The dp values are converted to pixels once, when the
 * decorator is built.
 */
package com.evroren.recradio.chat.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evroren.recradio.util.PxDpConvertHelper

class PaddingItemDecorator(
    val context: Context,
    paddingLeftDp: Float = 0.0f,
    paddingTopDp: Float = 8.0f,
    paddingRightDp: Float = 0.0f,
    paddingBottomDp: Float = 8.0f
): RecyclerView.ItemDecoration() {

    /**
     * toInt truncates the pixel value, so 8dp at density 1.5 (12.0px) stays 12, but 8dp at density
     * 1.3 (10.4px) becomes 10.
     */
    val left = PxDpConvertHelper.dpToPx(paddingLeftDp, context).toInt()
    val top = PxDpConvertHelper.dpToPx(paddingTopDp, context).toInt()
    val right = PxDpConvertHelper.dpToPx(paddingRightDp, context).toInt()
    val bottom = PxDpConvertHelper.dpToPx(paddingBottomDp, context).toInt()

    private fun setRectBounds(rect: Rect, left: Int, top: Int, right: Int, bottom: Int) {
        rect.left = left
        rect.top = top
        rect.right = right
        rect.bottom = bottom
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childCount = parent.adapter?.itemCount
        // Position 0 is tested first, so in a one-item list the same item gets both top and
        // bottom. With 3 items, position 0 gets top, position 2 gets bottom and position 1 only
        // the sides. When the adapter is null, the last-item branch is null and never matches.
        when (parent.getChildAdapterPosition(view)) {
            0 -> setRectBounds(outRect, left, top, right, if (childCount == 1) bottom else 0)
            (childCount?.minus(1)) -> setRectBounds(outRect, left, 0, right, bottom)
            else -> setRectBounds(outRect, left, 0, right, 0)
        }
    }
}
