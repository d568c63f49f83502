/*
 * Reads treadle power in Watts from a connected-bike status, passing the value, or null, straight
 * through.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus
import com.torrodex.coach.sportstrackingdata.units.Watts

internal object ConnectedBikeTreadlePowerReader {
    operator fun invoke(connectedBike: BikeStatus.BikeConnected): Watts? = connectedBike.treadlePower
}
