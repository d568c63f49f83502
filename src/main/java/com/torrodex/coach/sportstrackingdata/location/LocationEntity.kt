/*
 * Holds one timestamped geographic fix as an immutable ConnectivityBase value: latitude and
 * longitude as doubles, plus an altitude in Metres.
 */
package com.torrodex.coach.sportstrackingdata.location

import com.torrodex.coach.sportstrackingdata.connectivity3.ConnectivityBase
import com.torrodex.coach.sportstrackingdata.units.Metres
import java.time.ZonedDateTime

data class LocationEntity(
    val zonedDateTime: ZonedDateTime,
    val latitude: Double,
    val longitude: Double,
    val altitude: Metres
) : ConnectivityBase()
