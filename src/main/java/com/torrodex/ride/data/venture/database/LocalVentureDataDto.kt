/*
 * Plain record of one locally stored venture: its start time and state as strings, moving and
 * paused durations, distances, bike details, and three maps of readings keyed by numbers. The
 * companion invoke takes nullable values as they are read from storage and forces them to
 * non-null. A missing name, time, state, bike field or map therefore throws NullPointerException,
 * and only initialOdometerMetres may stay null.
 */
package com.torrodex.ride.data.venture.database

import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation

data class LocalVentureDataDto(
    val id: Long = 0,
    val name: String,
    val startZonedDateTime: String,
    val durationInMovementMillis: Long,
    val durationInPauseMillis: Long,
    val initialOdometerMetres: Long?,
    val traveledDistanceInPauseMetres: Long,
    val state: String,
    val bikeName: String,
    val bikeBrand: String,
    val dataStream: Map<Long, Map<Short, Double>>,
    val dataSummary: Map<Short, Double>,
    val dataLocation: Map<Long, StdLocation>
) {
    /**
     * Putting invoke on the companion lets readers call LocalVentureDataDto(...) with nullable
     * arguments as if it were a second constructor.
     */
    companion object {
        /** Builds the dto from a row read back from the table, whose columns the insert always fills. */
        operator fun invoke(
            id: Long,
            name: String?,
            startZonedDateTime: String?,
            durationInMovementMillis: Long,
            durationInPauseMillis: Long,
            initialOdometerMetres: Long?,
            traveledDistanceInPauseMetres: Long,
            state: String?,
            bikeName: String?,
            bikeBrand: String?,
            dataStream: Map<Long, Map<Short, Double>>?,
            dataSummary: Map<Short, Double>?,
            dataLocation: Map<Long, StdLocation>?,
        ) = LocalVentureDataDto(
            id, name!!, startZonedDateTime!!, durationInMovementMillis, durationInPauseMillis,
            initialOdometerMetres, traveledDistanceInPauseMetres, state!!, bikeName!!, bikeBrand!!,
            dataStream!!, dataSummary!!, dataLocation!!,
        )
    }
}
