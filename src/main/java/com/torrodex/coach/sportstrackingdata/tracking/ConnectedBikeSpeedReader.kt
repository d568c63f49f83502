/*
 * Reads speed as KilometresPerHour from a connected-bike status; no unit conversion happens here
 * and null passes through.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour

internal object ConnectedBikeSpeedReader {
    operator fun invoke(connectedBike: BikeStatus.BikeConnected): KilometresPerHour? = connectedBike.speed
}
