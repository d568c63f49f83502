package com.torrodex.coach.sportstrackingdata.graphics

import androidx.compose.ui.graphics.Color

/**
 * A colour given as a packed Compose colour value. Java code, which cannot build a Compose Color,
 * wraps the value here and reads the Compose colour through [boxed].
 */
class Color3(val value: Long) {

    /** The Compose colour of this value, boxed so that Java code can store it. */
    fun boxed(): Any = toColor(value)

    /**
     * sheetColor and scrimBase are raw bits; pass them to toColor to get the Compose colour.
     */
    companion object {
        /** Surface colour of bottom sheets. */
        @JvmField
        val sheetColor: Long = Color.White.value.toLong()

        /** Base colour of the scrim drawn behind bottom sheets. */
        @JvmField
        val scrimBase: Long = Color.Black.value.toLong()

        // The Long is reinterpreted as the ULong colour bits, so negative values are valid
        // colours.
        @JvmStatic
        fun toColor(value: Long): Color = Color(value.toULong())

        /** The Compose description of the colour, e.g. "Color(1.0, 1.0, 1.0, 1.0, sRGB IEC61966-2.1)". */
        @JvmStatic
        fun format(value: Long): String = toColor(value).toString()

        /** The same colour with its alpha replaced by [alpha]. */
        @JvmStatic
        fun withAlpha(value: Long, alpha: Float): Long = toColor(value).copy(alpha = alpha).value.toLong()
    }
}
