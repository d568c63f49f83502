package com.torrodex.ebike.ui.livedisplay

import com.torrodex.coach.sportstrackingdata.permissions.ActionCallback
import com.torrodex.coach.sportstrackingdata.permissions.UiText

/**
 * Each state carries the callbacks its screen exposes, so a screen can only offer the actions that
 * state allows.
 */
sealed class DisplayState {

    /**
     * Values are ready to display as text, icon or colour resources; the battery value is nullable
     * and may be absent while the other fields are set.
     */
    data class Ongoing(
        val localTime: UiText.SimpleText,
        val isInAutoPause: Boolean,
        val movingTime: UiText.SimpleText,
        val batteryIcon: Int,
        val batteryColor: Int,
        val batteryPercentage: Int,
        val batteryValue: UiText.FormattedText?,
        val lightsIcon: Int,
        val speed: UiText.FormattedText,
        val modeValue: UiText.ResourceText,
        val modeBackground: Int,
        val distance: UiText.FormattedText,
        val averageSpeed: UiText.FormattedText,
        val autonomy: UiText.SimpleText,
        val onPauseFinishVentureClicked: ActionCallback
    ) : DisplayState()

    data class Paused(
        val onResumeVentureClicked: ActionCallback,
        val onFinishVentureClicked: ActionCallback,
        val onFinishVentureWithoutSaveClicked: ActionCallback
    ) : DisplayState()

    /**
     * Only finishing without saving is offered while reconnecting.
     */
    data class Reconnecting(
        val onFinishVentureWithoutSaveClicked: ActionCallback
    ) : DisplayState()

    data class Disconnected(
        val onReconnectDeviceClicked: ActionCallback,
        val onFinishVentureClicked: ActionCallback,
        val onFinishVentureWithoutSaveClicked: ActionCallback
    ) : DisplayState()

    /**
     * Carries only the moving duration and distance needed to summarise the venture while it is
     * being sent.
     */
    data class SendingVenture(
        val durationInMovement: Long,
        val traveledDistance: Double
    ) : DisplayState()

}
