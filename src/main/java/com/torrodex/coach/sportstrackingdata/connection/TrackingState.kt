/*
 * Four states of a tracked ride: disconnected, connected, paused and finished. Connected and
 * paused carry the same ten values in the same order: flags for auto-pause and lights; speed,
 * distance and average speed as Double; a nullable assistance level; battery percentage as Int;
 * and autonomy, time of day and moving time as strings.
 */
package com.torrodex.coach.sportstrackingdata.connection

sealed interface TrackingState {

    data object DisconnectedState : TrackingState {
        override fun toString(): String = "Disconnected"
    }

    /**
     * The primary constructor is private, so code outside the class builds this state through the
     * nine-argument constructor below, which takes no time of day.
     */
    data class ConnectedState private constructor(
        val isInAutoPause: Boolean,
        val speed: Double,
        val areLightsEnabled: Boolean,
        val assistance: Int?,
        val distance: Double,
        val autonomy: String,
        val timeOfTheDay: String,
        val movingTime: String,
        val averageSpeed: Double,
        val batteryPercentage: Int,
    ) : TrackingState {
        // While connected the time of the day is always empty.
        constructor(
            isInAutoPause: Boolean,
            speed: Double,
            areLightsEnabled: Boolean,
            assistance: Int?,
            distance: Double,
            autonomy: String,
            movingTime: String,
            averageSpeed: Double,
            batteryPercentage: Int,
        ) : this(
            isInAutoPause,
            speed,
            areLightsEnabled,
            assistance,
            distance,
            autonomy,
            "",
            movingTime,
            averageSpeed,
            batteryPercentage,
        )

        /**
         * Prints Connected rather than ConnectedState, the same prefix as
         * BikeStatus.BikeConnected.
         */
        override fun toString(): String =
            "Connected(isInAutoPause=$isInAutoPause, speed=$speed, areLightsEnabled=$areLightsEnabled, assistance=$assistance, distance=$distance, autonomy=$autonomy, timeOfTheDay=$timeOfTheDay, movingTime=$movingTime, averageSpeed=$averageSpeed, batteryPercentage=$batteryPercentage)"
    }

    /**
     * Unlike ConnectedState, its constructor is public and takes timeOfTheDay from the caller.
     */
    data class PausedState(
        val isInAutoPause: Boolean,
        val speed: Double,
        val areLightsEnabled: Boolean,
        val assistance: Int?,
        val distance: Double,
        val autonomy: String,
        val timeOfTheDay: String,
        val movingTime: String,
        val averageSpeed: Double,
        val batteryPercentage: Int,
    ) : TrackingState {
        override fun toString(): String =
            "Paused(isInAutoPause=$isInAutoPause, speed=$speed, areLightsEnabled=$areLightsEnabled, assistance=$assistance, distance=$distance, autonomy=$autonomy, timeOfTheDay=$timeOfTheDay, movingTime=$movingTime, averageSpeed=$averageSpeed, batteryPercentage=$batteryPercentage)"
    }

    data object FinishedState : TrackingState {
        override fun toString(): String = "Finished"
    }
}
