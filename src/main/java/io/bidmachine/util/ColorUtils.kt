/*
 * Converts a color's 8-bit alpha to a float fraction and back, rounding to the nearest alpha.
 */
package io.bidmachine.util

import android.graphics.Color

internal fun alphaToFraction(color: Int): Float {
    val alpha: Int = Color.alpha(color)
    return normalize(alpha, 255f, 0f)
}

internal fun fractionToAlpha(fraction: Float): Int {
    val preAlpha = fraction * 255f + 0.5f
    return preAlpha.toInt()
}
