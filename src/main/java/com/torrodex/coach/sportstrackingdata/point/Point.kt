package com.torrodex.coach.sportstrackingdata.point

/**
 * A touched point, its coordinates packed as [Points.pack] does.
 */
@JvmInline
value class Point(val packedValue: Long)
