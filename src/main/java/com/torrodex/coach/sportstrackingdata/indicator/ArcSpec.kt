/*
 * Stores the end angle and scale, but not the offset or start angle.
 */
package com.torrodex.coach.sportstrackingdata.indicator

class ArcSpec(
    arcOffset: Float,
    startAngle: Float,
    val endAngle: Float,
    val scale: Float,
)
