/*
 * Adds up the time spent in each bike assistance mode for a pie chart, and keeps the chart's
 * label, entries and colours with it. Callers pass a mode ordinal and a duration to addDuration,
 * which adds the duration to one of five per-mode totals. The totals list holds those same five
 * objects in order from OFF to TURBO, so iterating it sees the updated durations. Nothing here
 * sets the percent or range fields, so other code must fill them in.
 */
package com.torrodex.coach.sportstrackingdata.data

import com.torrodex.coach.sportstrackingdata.bike5.ConnectedBikeEntity
import com.github.mikephil.charting.data.PieEntry

data class EnergyChart(
    val label: String = "",
    val chartEntries: MutableList<PieEntry> = mutableListOf(),
    val colorMode: MutableList<Int> = mutableListOf<Int>()
) {
    /** A chart whose data set has no label; null reads as the empty label. */
    constructor(label: String?) : this(label ?: "")

    val offTotal = ModeTotal(ConnectedBikeEntity.AssistanceMode.OFF)
    val ecoTotal = ModeTotal(ConnectedBikeEntity.AssistanceMode.ECO)
    val tourTotal = ModeTotal(ConnectedBikeEntity.AssistanceMode.TOUR)
    val sportTotal = ModeTotal(ConnectedBikeEntity.AssistanceMode.SPORT)
    val turboTotal = ModeTotal(ConnectedBikeEntity.AssistanceMode.TURBO)
    val totals: List<ModeTotal> = mutableListOf(offTotal, ecoTotal, tourTotal, sportTotal, turboTotal)
    val range: ModeRange = ModeRange()

    /**
     * Compares the given ordinal with each mode's ordinal. A null or unmatched value changes
     * nothing. For example, addDuration(ECO.ordinal, 500) raises ecoTotal.duration from 0.0 to
     * 500.0.
     */
    fun addDuration(integer: Int?, time: Long) {
        when (integer) {
            ConnectedBikeEntity.AssistanceMode.OFF.ordinal -> {
                offTotal.duration += time
            }
            ConnectedBikeEntity.AssistanceMode.ECO.ordinal -> {
                ecoTotal.duration += time
            }
            ConnectedBikeEntity.AssistanceMode.TOUR.ordinal -> {
                tourTotal.duration += time
            }
            ConnectedBikeEntity.AssistanceMode.SPORT.ordinal -> {
                sportTotal.duration += time
            }
            ConnectedBikeEntity.AssistanceMode.TURBO.ordinal -> {
                turboTotal.duration += time
            }
        }
    }

    class ModeTotal(val mode: ConnectedBikeEntity.AssistanceMode) {
        var percent = 0.0
        var duration = 0.0
    }

    class ModeRange {
        var from: Int? = null
        var to: Int? = null
    }
}
