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
    ) : VentureDetailsState
}
