package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.mapbox.maps.extension.style.expressions.generated.Expression

// Linear interpolation of the puck scale over the zoom level
object ZoomInterpolation : (Expression.InterpolatorBuilder) -> Unit {
    /**
     * The stops are linear in zoom; at zoom 10 the scale is 0.6 + 0.4 × 10/20 = 0.8. Stops must
     * stay in ascending zoom order.
     */
    override fun invoke(builder: Expression.InterpolatorBuilder) {
        builder.linear()
        builder.zoom()
        builder.stop(LowZoomStop)
        builder.stop(HighZoomStop)
    }
}
