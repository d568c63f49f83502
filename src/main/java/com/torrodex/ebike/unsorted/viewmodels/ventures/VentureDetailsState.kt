package com.torrodex.ebike.unsorted.viewmodels.ventures

import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.torrodex.coach.sportstrackingdata.ventures3.VentureDetailsItem

/**
 * One screen state at a time; RenameVentureError replaces the whole state rather than flagging a
 * Success, so the loaded details are not kept in it.
 */
sealed interface VentureDetailsState {
    data object Loading : VentureDetailsState
    data object Error : VentureDetailsState
    data object NoInternet : VentureDetailsState
    data object ErrorNotInDatabase : VentureDetailsState
    data object RenameVentureError : VentureDetailsState
    /**
     * Locations and dataStream are keyed by Long and may be null; latitude and longitude may be
     * null too.
     */
    data class Success(
        val name: String,
        val dataList: List<VentureDetailsItem>,
        val equipmentImage: String,
        val equipmentName: String,
        val equipmentIsVisible: Boolean,
        val locations: Map<Long, StdLocation>?,
        val dataStream: Map<Long, Map<Short, Double>>?,
        val latitude: Double?,
        val longitude: Double?,
        val isTurboModeVisible: Boolean
    ) : VentureDetailsState {
        /** Start point of the track, and its locations, as the map drawing reads them. */
        val startLat: Double? get() = latitude
        val startLng: Double? get() = longitude
        val dataLocation: Map<Long, StdLocation>? get() = locations

        companion object {
            /**
             * Builds the state from a loaded ride: its name and metrics, the bike it was ridden
             * with (turbo mode shown unless it is an EB100, equipment card shown when the bike is
             * known), its track and, for a remote activity, its start point.
             */
            operator fun invoke(
                defaultStr: String,
                metrics: List<VentureDetailsItem>,
                over100km: Boolean,
                miniCardImageUrl: String,
                equipmentName: String,
                dataLocation: Map<Long, StdLocation>?,
                dataStream: Map<Long, Map<Short, Double>>?,
                isItEbike: Boolean,
                startLat: Double? = null,
                startLng: Double? = null,
            ) = Success(
                name = defaultStr,
                dataList = metrics,
                equipmentImage = miniCardImageUrl,
                equipmentName = equipmentName,
                equipmentIsVisible = isItEbike,
                locations = dataLocation,
                dataStream = dataStream,
                latitude = startLat,
                longitude = startLng,
                isTurboModeVisible = over100km,
            )
        }
    }
}
