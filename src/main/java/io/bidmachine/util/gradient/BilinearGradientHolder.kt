/*
 * Builds a bilinear gradient shader from four corner colors over a rectangle and chooses between
 * two implementations on request. The constructor paints the gradient pixel by pixel into an
 * ARGB_8888 bitmap the size of rectF. It wraps that bitmap in a clamping BilinearGradientApi01. On
 * API 33 and later it also builds a BilinearGradientApi33 from the same rect and colors. shaderFor
 * returns the API 33 shader only for canvas use when it exists, and the bitmap shader otherwise.
 */
package io.bidmachine.util.gradient

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build

import io.bidmachine.util.ColorUtils

internal class BilinearGradientHolder(
    rectF: RectF,
    colors: IntArray
) : ShaderHolder {

    private val isApi33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    private val bitmapShader: BilinearGradientApi01
    private val api33Shader: BilinearGradientApi33?

    init {
        val bitmapConfig = Bitmap.Config.ARGB_8888
        // Fills a bitmap with a bilinear blend of the four corner colors; null on any failure.
        val gradientBitmap = runCatching {
            val gradientBitmap =
                Bitmap.createBitmap(rectF.width().toInt(), rectF.height().toInt(), bitmapConfig)
            val hasCanvas = gradientBitmap.hasAlpha()
            // Holds one int per pixel in row-major order, so pixel (x, y) sits at y * w + x;
            // setPixels below reads it with stride w.
            val array = IntArray(rectF.width().toInt() * rectF.height().toInt())
            val w = rectF.width().toInt()
            val h = rectF.height().toInt()

            for (y in 0 until h) {
                // Divides by h - 1 so the last row reaches exactly 1; for h = 5, row 2 gives 2 / 4
                // = 0.5. The h == 1 guard avoids a 0f / 0f NaN.
                val percentY = if (h == 1) 0.0f else y.toFloat() / (h - 1).toFloat()

                for (x in 0 until w) {
                    val percentX = if (w == 1) 0.0f else x.toFloat() / (w - 1).toFloat()
                    val index = y * w + x
                    val topColor = ColorUtils.interpolateColor(hasCanvas, colors[0], percentX, colors[1])
                    val bottomColor = ColorUtils.interpolateColor(hasCanvas, colors[2], percentX, colors[3])

                    val colorValue = ColorUtils.interpolateColor(hasCanvas, topColor, percentY, bottomColor)
                    array[index] = colorValue
                }
            }

            gradientBitmap.setPixels(
                array,
                0,
                rectF.width().toInt(),
                0, 0,
                rectF.width().toInt(),
                rectF.height().toInt()
            )
            return@runCatching gradientBitmap
        }.getOrNull()
        // Falls back to a 1 x 1 bitmap when creation or filling failed, for example because the
        // width or height truncates to 0.
        val finalBitmap = gradientBitmap
            ?: Bitmap.createBitmap(1, 1, bitmapConfig)
        val tileMode = Shader.TileMode.CLAMP
        bitmapShader = BilinearGradientApi01(finalBitmap, tileMode, tileMode)
        // Leaves the API 33 shader null below TIRAMISU, so shaderFor must null-check it.
        api33Shader = if (isApi33 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BilinearGradientApi33(rectF, colors)
        } else {
            null
        }
    }

    override fun shaderFor(
        isCanvas: Boolean
    ): Shader {
        // Uses the API 33 shader only for canvas requests; non-canvas callers always receive the
        // bitmap-based shader.
        return if (isApi33 && api33Shader != null && isCanvas) {
            api33Shader
        } else {
            bitmapShader
        }
    }

}
