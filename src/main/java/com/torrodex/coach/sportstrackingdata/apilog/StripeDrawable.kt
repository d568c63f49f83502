/*
 * Draws horizontal bands that alternate between the theme's primary and tertiary background
 * colors, with the given height split evenly into stripeCount bands. Color.BLACK is passed to
 * resolveColorAttr as the fallback for both colors.
 */
package com.torrodex.coach.sportstrackingdata.apilog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.torrodex.coach.sportstrackingdata.firmwareupgrade.ColorUtils
import com.torrodex.ebike.R

internal class StripeDrawable (
    context: Context,
    private val stripeCount: Int,
    private val height: Int,
    private val width: Int,
) : Drawable() {

    private val primaryColor: Int = ColorUtils.resolveColorAttr(R.attr.vtmnBackgroundColorPrimary, context, Color.BLACK)
    private val tertiaryColor: Int = ColorUtils.resolveColorAttr(R.attr.vtmnBackgroundColorTertiary, context, Color.BLACK)
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        // For example, a height of 90 with 3 stripes gives bands 30 high at 0 to 30, 30 to 60 and
        // 60 to 90. With 0 stripes the loop does not run and nothing is drawn.
        val stripeHeight = height.toFloat() / stripeCount

        for (i in 0 until stripeCount) {
            paint.color = if (i % 2 == 0) primaryColor else tertiaryColor
            // Each band runs from x 0 to 50 pixels past the given width.
            canvas.drawRect(
                0f,
                i * stripeHeight,
                width + 50f,
                (i + 1) * stripeHeight,
                paint,
            )
        }
    }

    /**
     * Alpha and color filters are ignored, so the bands always use the resolved colors.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = 1
}
