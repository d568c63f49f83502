/*
 * Extension properties that give DeviceConnectionBaseBinding's views under the live display's id
 * names, so code written against those ids reaches the binding's fields without knowing what those
 * fields are called. Each getter is computed: it reads the binding field on every access and
 * stores nothing. The views therefore always belong to the binding instance it is called on, and a
 * new binding made after the view is recreated gives its new views.
 */
package com.torrodex.ebike.ui.livedisplay

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.torrodex.coach.sportstrackingdata.databinding.DeviceConnectionBaseBinding

// The live display views under the names of their ids in live_display_fragment, read from the
// fields LiveDisplayBinding fills for those ids.

internal val DeviceConnectionBaseBinding.liveDisplayConstraintLayoutOngoingVenture: ConstraintLayout get() = contentLayout
internal val DeviceConnectionBaseBinding.liveDisplayConstraintLayoutPausedVenture: ConstraintLayout get() = footerLayout
internal val DeviceConnectionBaseBinding.liveDisplayConstraintLayoutDisconnectedDevice: ConstraintLayout get() = headerLayout
internal val DeviceConnectionBaseBinding.liveDisplayConstraintLayoutSendingVenture: ConstraintLayout get() = bottomLayout
internal val DeviceConnectionBaseBinding.liveDisplayTextViewLocalTimeValue: TextView get() = messageText
internal val DeviceConnectionBaseBinding.liveDisplayImageViewAutoPauseIcon: ImageView get() = imageBadge
internal val DeviceConnectionBaseBinding.liveDisplayTextViewMovingTimeValue: TextView get() = labelText
internal val DeviceConnectionBaseBinding.liveDisplayTextViewBatteryValue: TextView get() = hintText
/**
 * A Group is a ConstraintLayout helper: setting its visibility changes every view it references,
 * so each Group getter here shows or hides a whole set of views in one call.
 */
internal val DeviceConnectionBaseBinding.liveDisplayGroupSpeed: Group get() = errorGroup
internal val DeviceConnectionBaseBinding.liveDisplayGroupAutoPause: Group get() = detailsGroup
internal val DeviceConnectionBaseBinding.liveDisplayTextViewSpeedValue: TextView get() = footerText
internal val DeviceConnectionBaseBinding.liveDisplayTextViewMode: TextView get() = valueText
internal val DeviceConnectionBaseBinding.liveDisplayTextViewDistanceValue: TextView get() = statusText
internal val DeviceConnectionBaseBinding.liveDisplayTextViewAverageSpeedValue: TextView get() = subtitleText
internal val DeviceConnectionBaseBinding.liveDisplayTextViewAutonomyValue: TextView get() = titleText
internal val DeviceConnectionBaseBinding.disconnectedDeviceProgressReconnect: ProgressBar get() = loadingBar
