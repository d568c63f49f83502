package com.torrodex.coach.sportstrackingdata.lines

import androidx.compose.ui.text.style.LineHeightStyle

/**
 * Builds Compose line height styles (how text sits within its line height, and which ends of the
 * paragraph are trimmed) from the trim given as its flag value.
 */
object LineStyle {
    object Alignment {
        /** Text centred in its line height, Material3's default. */
        val DEFAULT: LineHeightStyle.Alignment = LineHeightStyle.Alignment.Center
    }

    /**
     * trim is a set of flags: 1 trims the space above the first line, 16 the space below the last
     * line, 0 neither.
     */
    operator fun invoke(alignment: LineHeightStyle.Alignment, trim: Int): LineHeightStyle =
        LineHeightStyle(
            alignment,
            when (trim) {
                // Only these four values are accepted. 17 is 1 + 16, both flags set; others such
                // as 2 or 32 throw rather than being masked.
                0 -> LineHeightStyle.Trim.None
                1 -> LineHeightStyle.Trim.FirstLineTop
                16 -> LineHeightStyle.Trim.LastLineBottom
                17 -> LineHeightStyle.Trim.Both
                else -> throw IllegalArgumentException("Unknown trim $trim")
            },
        )
}
