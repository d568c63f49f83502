/*
 * Models each screen of the live ride display as one of five sealed states, so the view can switch
 * over them exhaustively. OngoingState holds the preformatted texts, resource ids and levels for a
 * running ride, while the paused, reconnecting and disconnected states carry only the
 * ActionCallbacks their buttons fire. SendingVentureState holds the finished totals shown while
 * the venture is being sent. Two companions add invoke operators that accept other parameter names
 * and forward them to the constructors.
 */
package com.torrodex.ebike.ui.livedisplay

import com.torrodex.coach.sportstrackingdata.permissions.ActionCallback
import com.torrodex.coach.sportstrackingdata.permissions.UiText

sealed class DisplayState {

    data class OngoingState(
        val localTime: UiText.Simple,
        val isInAutoPause: Boolean,
        val movingTime: UiText.Simple,
        val batteryIcon: Int,
        val batteryColor: Int,
        val batteryPercentage: Int,
        val batteryValue: UiText.Argument?,
        val lightsIcon: Int,
        val speed: UiText.Argument,
        val modeValue: UiText.Resource,
        val modeBackground: Int,
        val distance: UiText.Argument,
        val averageSpeed: UiText.Argument,
        val autonomy: UiText.Simple,
        @JvmField val onPauseFinishVentureClicked: ActionCallback
    ) : DisplayState() {
        /**
         * The invoke renames two values. Its batteryPercentage parameter, a nullable text, goes
         * into the batteryValue field. Its batteryBarLevel parameter, an Int, goes into the
         * batteryPercentage field. Every other argument keeps its position.
         */
        companion object {
            /** Builds the state from the names the view model gives its values. */
            operator fun invoke(
                currentTime: UiText.Simple,
                isPausedBecauseOfStandStill: Boolean,
                duration: UiText.Simple,
                batteryRes: Int,
                batteryBackgroundRes: Int,
                batteryBarLevel: Int,
                batteryPercentage: UiText.Argument?,
                lightsIcon: Int,
                speed: UiText.Argument,
                assistantMode: UiText.Resource,
                backgroundSpeedRes: Int,
                distance: UiText.Argument,
                averageSpeed: UiText.Argument,
                autonomy: UiText.Simple,
                onPauseFinishVenture: ActionCallback,
            ) = OngoingState(
                currentTime, isPausedBecauseOfStandStill, duration, batteryRes, batteryBackgroundRes,
                batteryBarLevel, batteryPercentage, lightsIcon, speed, assistantMode, backgroundSpeedRes,
                distance, averageSpeed, autonomy, onPauseFinishVenture,
            )
        }
    }

    data class PausedState(
        @JvmField val onResumeVentureClicked: ActionCallback,
        @JvmField val onFinishVentureClicked: ActionCallback,
        @JvmField val onFinishVentureWithoutSaveClicked: ActionCallback
    ) : DisplayState()

    /**
     * Offers only finishing without saving. PausedState and DisconnectedState also offer plain
     * finishing.
     */
    data class ReconnectingState(
        @JvmField val onFinishVentureWithoutSaveClicked: ActionCallback
    ) : DisplayState()

    data class DisconnectedState(
        val onReconnectDeviceClicked: ActionCallback,
        @JvmField val onFinishVentureClicked: ActionCallback,
        @JvmField val onFinishVentureWithoutSaveClicked: ActionCallback
    ) : DisplayState()

    data class SendingVentureState(
        val durationInMovement: Long,
        val traveledDistance: Double
    ) : DisplayState() {
        companion object {
            /** Builds the state from the finished venture's moving time, in seconds, and distance in km. */
            operator fun invoke(finishedTime: Long, distance: Double) = SendingVentureState(finishedTime, distance)
        }
    }

}
