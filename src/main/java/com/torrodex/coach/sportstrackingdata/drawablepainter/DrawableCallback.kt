/*
 * Bridges a Drawable's redraw and animation requests to Compose: invalidation bumps state the
 * painter reads, and scheduled frames run on the main handler.
 */
package com.torrodex.coach.sportstrackingdata.drawablepainter

import android.graphics.drawable.Drawable

internal class DrawableCallback(
    val owner: DrawablePainter
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Change observable alpha3 to force DrawablePainter to re-render
        owner.alpha3.value += 1
        // Re-reading the size lets intrinsicSize follow drawables whose intrinsic size changes.
        owner.size.value = owner.drawable.size
    }
    
    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        mainHandler.value.postAtTime(what, time)
    }
    
    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        mainHandler.value.removeCallbacks(what)
    }
}
