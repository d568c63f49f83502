package com.torrodex.coach.sportstrackingdata.format

/**
 * Whole-number forms for the stat cards, whose sumup values are whole meters and whole seconds.
 */
fun formatKilometers(distanceMeters: Int): String = formatKilometers(distanceMeters.toDouble())

/**
 * Widened to Long to reuse the Long overload; no value changes.
 */
internal fun formatShortDuration(durationInSeconds: Int): String = formatShortDuration(durationInSeconds.toLong())
