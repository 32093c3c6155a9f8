/*
 * A RecyclerView whose flings are capped at MAX_FLING_VELOCITY on each axis before the standard
 * fling runs. The shorter constructors chain down to the three-argument super constructor, filling
 * in null attributes and a zero default style.
 */
package com.evroren.recradio.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SlowScrollingRecycler : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    // Clamps the fling velocity in both directions to slow down scrolling
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // For example 5000 becomes 3000, -4500 becomes -3000 and 1200 is unchanged, while zero
        // takes the else branch and stays zero.
        return super.fling(
            if (velocityX > 0) Math.min(
                velocityX,
                MAX_FLING_VELOCITY
            ) else Math.max(velocityX, -MAX_FLING_VELOCITY),
            if (velocityY > 0) Math.min(
                velocityY,
                MAX_FLING_VELOCITY
            ) else Math.max(velocityY, -MAX_FLING_VELOCITY)
        )
    }

    companion object {
        private const val MAX_FLING_VELOCITY = 3000
    }
}
