package com.torrodex.coach.sportstrackingdata.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.withSaveLayer
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [Painter] draws into the provided [DrawScope].
 *
 * @see [BitmapPainter]
 */
abstract class Painter {

    /**
     * Created only when a layer is first needed, then reused across draws.
     */
    private var paint: Paint? = null

    private var useLayer: Boolean = false

    private var alpha: Float = 1.0f

    private var colorFilter: ColorFilter? = null

    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    // Lambda form of onDraw; not used by draw()
    private val drawLambda: DrawScope.() -> Unit = { onDraw() }

    /**
     * Specifies the intrinsic size of this [Painter].
     */
    abstract val intrinsicSize: Size

    /**
     * When Painting, if this method returns `false` then [alpha] will be applied to the
     * alpha property of the paint used to draw into a saveLayer.
     * If this method returns `true` [alpha] is applied to the implementation of this Painter.
     */
    open fun applyAlpha(alpha: Float) = false

    /**
     * When Painting, if this method returns `false` then [colorFilter] will be applied to the
     * color filter property of the paint used to draw into a saveLayer.
     * If this method returns `true` [colorFilter] is applied to the implementation of this Painter.
     */
    open fun applyColorFilter(colorFilter: ColorFilter?) = false

    /**
     * Notifies the implementation of this [Painter] that the layout direction of the environment
     * has changed.
     */
    open fun applyLayoutDirection(layoutDirection: LayoutDirection) {}

    /**
     * Draw onto the provided [DrawScope]
     */
    abstract fun DrawScope.onDraw()

    /**
     * Paint this painter
     *
     * @param size The suggested layout size from the parent hierarchy.
     * @param alpha The suggested alpha to apply to the contents of the draw routine
     * @param colorFilter The suggested [ColorFilter] to draw this hierarchy with
     */
    fun DrawScope.draw(
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {

        // Alpha is only reapplied when it differs from the previous call. If the subclass does not
        // take it, any alpha below 1 is drawn through a layer whose paint holds the alpha.
        if (this@Painter.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == 1.0f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    paint = (paint ?: Paint()).also { paint ->
                        paint.alpha = alpha
                    }
                    useLayer = true
                }
            }
            this@Painter.alpha = alpha
        }

        // Same pattern as alpha: a non-null filter the subclass does not take is drawn through a
        // layer carrying it on its paint.
        if (this@Painter.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    paint = (paint ?: Paint()).also { paint ->
                        paint.colorFilter = colorFilter
                    }
                    useLayer = true
                }
            }
            this@Painter.colorFilter = colorFilter
        }

        // This is the DrawScope's direction; the subclass is only told when it changes.
        val layoutDirection = this.layoutDirection
        if (this@Painter.layoutDirection != layoutDirection) {
            applyLayoutDirection(layoutDirection)
            this@Painter.layoutDirection = layoutDirection
        }

        // The inset shrinks the drawing area to the requested size, anchored top-left. For
        // example, a 100 x 100 scope with size 60 x 40 gives dx 40 and dy 60.
        val dx = this.size.width - size.width
        val dy = this.size.height - size.height
        drawContext.transform.inset(0.0f, 0.0f, dx, dy)
        try {
            // Only attempt to draw if alpha is positive and both dimensions are greater than zero
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                if (useLayer) {
                    val bounds = size.toRect()
                    // The layer covers only the requested bounds, and its paint applies the alpha
                    // and colour filter to everything onDraw draws.
                    drawContext.canvas.withSaveLayer(bounds, paint ?: Paint().also { paint = it }) { onDraw() }
                } else {
                    onDraw()
                }
            }
        } finally {
            // Undoes the inset even if onDraw throws, so later drawing in this scope keeps its
            // full size.
            drawContext.transform.inset(-0.0f, -0.0f, -dx, -dy)
        }
    }
}
