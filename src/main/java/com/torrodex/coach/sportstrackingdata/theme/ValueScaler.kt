package com.torrodex.coach.sportstrackingdata.theme

import com.torrodex.coach.sportstrackingdata.color.ColorUtils
import com.torrodex.coach.sportstrackingdata.color.ColorValidator

/**
 * Line height of a text style: the font size times a factor, in the given unit type.
 */
object ValueScaler {
    /**
     * Only size goes through validation; the result is base's value times factor, packed with the
     * unit type.
     */
    fun scale(size: Long, factor: Float, type: Long, base: Long): Long {
        ColorValidator.validate(size)
        return ColorValidator.create(ColorUtils.valueOf(base) * factor, type)
    }
}

object LineHeightCalculator {
    fun lineHeight(size: Long, factor: Float, type: Long, base: Long): Long = ValueScaler.scale(size, factor, type, base)
}

/**
 * Letter spacing of a text style: the font size times a factor (see [scale]).
 */
object ValueConverter {
    fun scale(size: Long, factor: Float, type: Long): Long = com.torrodex.coach.sportstrackingdata.theme.scale(size, factor, type)
}
