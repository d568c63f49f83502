/*
 * Font sizes in sp from 12 to 74, each packed with the SP tag into a Long for the theme's
 * TextStyle builder.
 */
package com.torrodex.coach.sportstrackingdata.textsize

import com.torrodex.coach.sportstrackingdata.color.ColorValidator

/**
 * Font sizes of the type ramp, as packed sp values.
 */
object FontSizes {
    /**
     * The tag that TextStyle's unpack maps to sp. Another tag would unpack as em or Unspecified.
     */
    private const val SP = 0x100000000L
    private fun sp(value: Float): Long = ColorValidator.create(value, SP)

    val caption = sp(12f)
    val bodySmall = sp(14f)
    val body = sp(16f)
    val bodyLarge = sp(18f)
    val titleSmall = sp(22f)
    val title = sp(26f)
    val titleLarge = sp(32f)
    val headlineSmall = sp(36f)
    val headline = sp(40f)
    val headlineLarge = sp(48f)
    val displaySmall = sp(56f)
    val display = sp(74f)
}
