/*
 * Gives the lower scale stop: 0.6 at zoom 0, so the puck is drawn smaller when zoomed out.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.mapbox.maps.extension.style.expressions.generated.Expression

object LowZoomStop : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.literal(0.0)
        builder.literal(0.6)
    }
}
