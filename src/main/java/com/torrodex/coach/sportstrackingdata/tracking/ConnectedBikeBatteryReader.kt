/*
 * Reads the battery capacity percentage from a connected-bike status, returning it unchanged, null
 * included.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus

internal object ConnectedBikeBatteryReader {
    operator fun invoke(connectedBike: BikeStatus.BikeConnected): Int? = connectedBike.batteryCapacityPercentage
}
