/*
 * Subclasses BitmapShader and passes its bitmap and separate x and y tile modes straight through;
 * the companion is empty.
 */
package io.bidmachine.util.gradient

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Shader

internal class BilinearGradientApi01(
    bitmap: Bitmap,
    tileMode: Shader.TileMode,
    tileModeY: Shader.TileMode,
) : BitmapShader(bitmap, tileMode, tileModeY) {

    companion object
}
