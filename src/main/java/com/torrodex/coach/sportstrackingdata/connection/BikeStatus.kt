/*
 * Represents the bike as one of three cases: no bike, a connected bike whose readings may each be
 * null, or a failure holding a Throwable. A when over this sealed interface can cover all three
 * cases without an else branch.
 */
package com.torrodex.coach.sportstrackingdata.connection

import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour
import com.torrodex.coach.sportstrackingdata.units.Metres
import com.torrodex.coach.sportstrackingdata.units.Watts

sealed interface BikeStatus {
    /**
     * Status while no bike is connected.
     */
    data object BikeDisconnected : BikeStatus {
        /**
         * Prints the same word as DeviceConnectionState.Disconnected, not the object's own name.
         */
        override fun toString(): String {
            return "Disconnected"
        }
    }

    /**
     * Current status of a connected bike.
     * Each parameter may be null.
     */
    data class BikeConnected(
        val areLightsEnabled: Boolean?,
        val assistanceMode: Int?,
        val speed: KilometresPerHour?,
        val treadlePower: Watts?,
        val pedalRpm: Double?,
        val batteryCapacityPercentage: Int?,
        val odometer: Metres?,
        val estimatedRemainingRange: Metres?
    ) : BikeStatus {
        /**
         * Prints Connected, not BikeConnected, and a null reading prints as null.
         */
        override fun toString(): String {
            return "Connected(areLightsEnabled=$areLightsEnabled, assistanceMode=$assistanceMode, speed=$speed, treadlePower=$treadlePower, pedalRpm=$pedalRpm, batteryCapacityPercentage=$batteryCapacityPercentage, odometer=$odometer, estimatedRemainingRange=$estimatedRemainingRange)"
        }
    }

    data class BikeError(
        val throwable: Throwable
    ) : BikeStatus

}
