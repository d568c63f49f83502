/*
 * Gives the upper scale stop: 1.0 at zoom 20. With the low stop, zoom 10 interpolates linearly to
 * 0.8.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.mapbox.maps.extension.style.expressions.generated.Expression

object HighZoomStop : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(20.0)
        builder.literal(1.0)
    }
}
