/*
 * Reads pedal RPM from a connected-bike status as a nullable Double, unchanged.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus

internal object ConnectedBikePedalRpmReader {
    operator fun invoke(connectedBike: BikeStatus.BikeConnected): Double? = connectedBike.pedalRpm
}
