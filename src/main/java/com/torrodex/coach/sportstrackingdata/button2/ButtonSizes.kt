package com.torrodex.coach.sportstrackingdata.button2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/**
 * Sizing configuration for buttons.
 *
 * @property contentPadding Padding between button's edge and content
 * @property startIconSize Size of the start icon
 * @property endIconSize Size of the end icon
 * @property spaceBetween Spacing between the button's elements
 */
data class ButtonSizes(
    val contentPadding: PaddingValues,
    val startIconSize: DpSize,
    val endIconSize: DpSize,
    val spaceBetween: Dp
) {
    /** Size of the icon drawn before the text. */
    val startPadding: DpSize get() = startIconSize

    /** Size of the icon drawn after the text. */
    val endPadding: DpSize get() = endIconSize

    /** Space between the icon and the text. */
    val iconSpacing: Dp get() = spaceBetween
}
