package com.torrodex.coach.sportstrackingdata.format

/**
 * The distance, duration and speed texts of the ride lists.
 */
object DistanceTimeFormatter {

    /** 12_345.0 m gives "12.35 km". */
    fun formatKilometers(distanceMeters: Double): String =
        com.torrodex.coach.sportstrackingdata.format.formatKilometers(distanceMeters)

    /** 3,725 s gives "1:02:05". */
    fun formatClock(durationInSeconds: Long): String =
        com.torrodex.coach.sportstrackingdata.format.formatClock(durationInSeconds)

    /** A speed already in km/h, e.g. 21.456 with 1 digit gives "21.5 km/h". */
    fun formatSpeed(speedKmH: Double, fractionDigits: Int): String = "%.${fractionDigits}f km/h".format(speedKmH)
}
