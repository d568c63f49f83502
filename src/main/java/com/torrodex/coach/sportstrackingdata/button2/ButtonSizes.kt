package com.torrodex.coach.sportstrackingdata.button2

import com.torrodex.coach.sportstrackingdata.layout.PaddingValues
import com.torrodex.coach.sportstrackingdata.unit.Dp
import com.torrodex.coach.sportstrackingdata.unit.DpSize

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
)
