package com.torrodex.coach.sportstrackingdata.conversion

/**
 * Raw sensor count times its [resolution], e.g. 400u.scale(0.025) gives 10.0; null stays null.
 */
fun UInt?.scale(resolution: Double): Double? = this?.let { it.toDouble() * resolution }
