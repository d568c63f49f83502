/*
 * Turns raw meters and seconds into display strings: kilometers with two decimals, km/h-suffixed
 * text at a caller-chosen precision, and hour/minute clock text, all through String.format with
 * the default locale.
 */
package com.torrodex.coach.sportstrackingdata.format

fun formatKilometers(distanceMeters: Double): String {
    val kilometers = distanceMeters / 1_000.0
    return "%.2f km".format(kilometers)
}

fun formatSpeed(distanceMeters: Double, decimalCount: Int): String {
    val speedKmH = (distanceMeters / 1_000.0)
    return formatSpeedKmH(speedKmH, decimalCount)
}

internal fun formatShortDuration(durationInSeconds: Long): String {
    // Under an hour only whole minutes show, so 125 s gives "2 mn", while 3,725 s gives "1h02"
    // with zero-padded minutes.
    return if (durationInSeconds < 3_600) {
        val minutes = durationInSeconds / 60
        "%01d mn".format(minutes)
    } else {
        val hours = durationInSeconds / 3_600
        val minutes = (durationInSeconds % 3_600) / 60
        "%01dh%02d".format(hours, minutes)
    }
}

/**
 * Hours are not wrapped at 24, so 3,725 s gives "1:02:05" and 90,000 s gives "25:00:00".
 */
internal fun formatClock(durationInSeconds: Long): String {
    val hours = durationInSeconds / 3_600
    val seconds = durationInSeconds % 60
    val minutes = (durationInSeconds % 3_600) / 60
    return "%01d:%02d:%02d".format(hours, minutes, seconds)
}

private fun formatSpeedKmH(speedKmH: Double, decimalCount: Int) = "%.${decimalCount}f km/h".format(speedKmH)
