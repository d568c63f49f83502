/*
 * Holds a snapshot of a connected bike's readings and is itself a BikeState, alongside the idle
 * and error states. Every reading is nullable, so consumers must handle each field being absent on
 * its own. The nested AssistanceMode enum ties each mode's numeric id to the string, drawable and
 * colour resources used to show it.
 */
package com.torrodex.coach.sportstrackingdata.bike5

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour
import com.torrodex.coach.sportstrackingdata.units.Metres
import com.torrodex.coach.sportstrackingdata.units.Watts
import com.torrodex.ebike.R

data class ConnectedBikeEntity(
    val areLightsEnabled: Boolean?,
    val assistanceMode: AssistanceMode?,
    val speed: KilometresPerHour?,
    val treadlePower: Watts?,
    val pedalRpm: Double?,
    val batteryCapacityPercentage: Int?,
    val odometer: Metres?,
    val estimatedRemainingRange: Metres?
): BikeState {
    /**
     * Ids run 0 to 4 in declaration order, so each id equals the constant's ordinal; inserting or
     * reordering entries would break that match.
     */
    enum class AssistanceMode(
        val id: Int,
        @StringRes val nameStringRes: Int,
        @DrawableRes val backgroundDrawableRes: Int,
        @ColorRes val mainColorRes: Int) {
        OFF(0, R.string.mode_off, R.drawable.bg_mode_off, R.color.mode_off_grey),
        ECO(1, R.string.mode_eco, R.drawable.bg_mode_eco, R.color.mode_eco_green),
        TOUR(2, R.string.mode_tour, R.drawable.bg_mode_tour, R.color.mode_tour_yellow),
        SPORT(3, R.string.mode_sport, R.drawable.bg_mode_sport, R.color.mode_sport_orange),
        TURBO(4, R.string.mode_turbo, R.drawable.bg_mode_turbo, R.color.mode_turbo_purple);

        companion object
    }
}
