/*
 * Draws a rectangular region of an ImageBitmap, stretched to fill the current DrawScope size, as a
 * Painter. Painter.draw calls applyAlpha and applyColorFilter when those values change. Both
 * overrides here store the value and return true, so the base class draws without a save layer and
 * onDraw passes the stored values straight to drawImage. The intrinsic size is the source region's
 * size.
 */
package com.torrodex.coach.sportstrackingdata.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * A [Painter] that draws an [ImageBitmap].
 *
 * @param image The [ImageBitmap] to draw
 * @param srcOffset Offset in pixels within [image] to start drawing from
 * @param srcSize Size in pixels of [image] to draw
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset,
    private val srcSize: IntSize,
) : Painter() {
    /**
     * Set once in init from srcSize after validation, and read by intrinsicSize.
     */
    private val intrinsicIntSize: IntSize

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality: FilterQuality = FilterQuality.Low

    init {
        // Offsets must be non-negative, and the region may be no larger than the image. For
        // example, srcSize 120x80 on a 100x80 image throws IllegalArgumentException.
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 &&
                    srcSize.width >= 0 && srcSize.height >= 0 &&
                    srcSize.width <= image.width && srcSize.height <= image.height
        )
        intrinsicIntSize = srcSize
    }

    /**
     * Returning true tells Painter.draw not to allocate a Paint and save layer for alpha, because
     * onDraw applies it.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Same contract as applyAlpha: a null filter is stored too, and drawImage then draws
     * unfiltered.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * alpha and colorFilter are not compared, so painters that differ only in those values are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Converts the integer source size to floats; for example, 64x32 gives Size(64f, 32f).
     */
    override val intrinsicSize: Size
        get() = intrinsicIntSize.toSize()

    /**
     * Combines the same four fields that equals compares, keeping equal painters' hashes equal.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun DrawScope.onDraw() {
        // The destination is the DrawScope size rounded to whole pixels, for example 99.6x50.4
        // becomes 100x50, so the source region is scaled to fit.
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(
                width = Math.round(size.width),
                height = Math.round(size.height)
            ),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String {
        // The when maps known FilterQuality values to names and prints Unknown for anything else.
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=$srcOffset, " +
                "srcSize=$srcSize, " +
                "filterQuality=" + when (filterQuality) {
            FilterQuality.None -> "None"
            FilterQuality.Low -> "Low"
            FilterQuality.Medium -> "Medium"
            FilterQuality.High -> "High"
            else -> "Unknown"
        } +
                ")"
    }
}
