/*
 * Wraps an Android Drawable as a Compose Painter, passing alpha, color filter and layout direction
 * straight to the drawable. While remembered, it installs a DrawableCallback and starts Animatable
 * drawables; when forgotten or abandoned, it stops them and detaches the callback. Drawing reads
 * alpha3 so callback invalidations trigger redraws, fits the drawable to the draw area and draws
 * onto the native canvas.
 */
package com.torrodex.coach.sportstrackingdata.drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {
    /**
     * Read in onDraw and incremented by DrawableCallback, so each drawable invalidation schedules
     * a redraw.
     */
    val alpha3 = mutableStateOf(0)
    val size = mutableStateOf(drawable.size)
    
    /**
     * Kept in a field because a Drawable holds its callback only weakly.
     */
    private val callback by lazy {
        DrawableCallback(this)
    }
    
    init {
        // Initialize Drawable bounds with its intrinsic size if it has one
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }
    
    override val intrinsicSize: Size get() = size.value
    
    override fun applyAlpha(alpha: Float): Boolean {
        // For example, 0.5f becomes 128, and coerceIn keeps values outside 0..1 within 0..255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }
    
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }
    
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean =
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    
    override fun onRemembered() {
        drawable.callback = callback
        // Passing restart as true makes animated drawables begin from their first frame.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }
    
    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }
    
    override fun onAbandoned() {
        onForgotten()
    }
    
    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // We read this value to ensure that the owning composable is
        // invalidated when the value changes.
        alpha3.value
        // Inside DrawScope, size is the draw area, not the size state, and the bounds are reset
        // every frame to fill it, so 99.6×40.2 becomes 100×40.
        val width = size.width.roundToInt()
        val height = size.height.roundToInt()
        drawable.setBounds(0, 0, width, height)
        
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }
}
